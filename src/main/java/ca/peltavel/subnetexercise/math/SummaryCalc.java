/*
 * Summarizes newline-separated IPv4 addresses. Each non-blank line becomes a 32-element int bit
 * array and a display row. The longest prefix shared by all becomes the summary length, and the
 * last address with later bits cleared becomes the summary network. Output shows the rows, carets
 * under shared bits, a digit ruler and address/prefix.
 */
package ca.peltavel.subnetexercise.math;

import java.util.Vector;

public class SummaryCalc {

	public static void mainxx(String[] args) {

		String input ="172.0.17.0\n172.0.1.0\n172.0.3.0\n172.0.4.0\n"; 

		System.out.println(calc(input).toString());

	}

	
	public static String calc(String input){
		
		String out ="";
		
		String [] ipst =  input.trim().split("\n");
		
		Vector<int[]> ips = new Vector<int[]>();
		
		int binArr[];
		for(int i=0;i<ipst.length;i++){

			if(!ipst[i].trim().equals("")){
				binArr = toBinaryArr(toBinary(ipst[i].trim()));
				ips.add(binArr);
				out += arrToStringWithDot(binArr) +"  " +ipst[i].trim() +"\n";
				
				
			}
		}
		
		int index=0;
		
		int sum=0;
		
		// Ends as the last address read and is cleared in place below; with no addresses it stays
		// null and ipArr.length throws.
		int [] ipArr = null ;
		while(index<32){
			sum=0;
			for(int i=0;i<ips.size();i++){

				ipArr = ips.elementAt(i);

				sum +=ipArr[index];
			}
			index++;
			if(sum==0 || sum==ips.size()){
				continue;
			}else{
				break;
			}
		}
		
		// index stops one past the first differing bit. When no bit differs, all 32 are shared.
		int cidr= sum==0 || sum==ips.size() ? 32 : index-1;
		
		for(int i=0;i<ipArr.length;i++){

			if(cidr <= i) ipArr[i] = 0;
		}
		
		
		for(int i=0;i<ips.size();i++){
			
			ipArr = ips.elementAt(i);

		}
		
		
		
		// One caret per shared bit, plus a space where the rows have dots so the carets stay
		// aligned.
		for(int i=0;i<cidr;i++){

			out += "^";
			
			if(i==7||i==15||i==23){
				out +=" ";
			}
		}
		
		out += "\n12345678 90123456 78901234 56789012\n";
		out += "\n"+toDec(arrToString(ipArr))+"/"+cidr;
		return out;
	}
	
	
	
	/**
	 * For each 1 bit of toAdd, adds 1 into binArr at the matching place counted from index 31,
	 * carrying left in place; returns null.
	 */
	public static String addDecimalToBinary(int toAdd, int [] binArr){

		String addBin = Integer.toString(toAdd,2);

		int j=31;
		int len = addBin.length();

		for(int i=len-1;i>-1;i--){

			if((addBin.charAt(i) + "").equals("1")){		
				for(int k=j;k>-1;k--){
					if(binArr[k]==0){
						binArr[k] = 1; break;
					}else{
						binArr[k] = 0;
					}
				}
			}
			j--;
		}

		return null;
	}
	
	
	public static String toDec(String binary) {
		
		String o1 = binary.substring(0,8);
		String o2 = binary.substring(8,16);
		String o3 = binary.substring(16,24);
		String o4 = binary.substring(24,32);
		String dec ="";
		dec += Integer.parseInt(o1,2)+".";
		dec += Integer.parseInt(o2,2)+".";
		dec += Integer.parseInt(o3,2)+".";
		dec += Integer.parseInt(o4,2);
		
		return dec;
	}
	
	/**
	 * Any of the first 32 characters other than '1' becomes 0.
	 */
	public static int[] toBinaryArr(String bin){

		int[] binArr = new int[32];
		for(int i=0;i<32;i++){
			if((bin.charAt(i) + "").equals("1")){

				binArr[i] =1;
			}
		}
		
		return binArr;
	}

	public static String arrToString(int[] binArr){
		String st = "";
		 
		for(int i=0;i<32;i++){
			 st+= binArr[i]+"";
		 }
		
		return st;
	}
	
	public static String arrToStringWithDot(int[] binArr){

		String st = "";
		for(int i=0;i<32;i++){
			if(i==7||i==15||i==23){
				st+=binArr[i]+".";
			}else{
				st += binArr[i]+"";
			}
		}
		return st;
	}
	
	/**
	 * Unlike Convertor.toBinary, no dots are added, so the result feeds toBinaryArr directly.
	 */
	public static String toBinary(String decimal) {

		String[] nums = decimal.split("\\.");
		String binary = "";
		for(int i=0;i<nums.length;i++){
			
			String num =  Integer.toString(Integer.valueOf(nums[i]),2);
			
			while(num.length()<8){
				num = "0"+num;
			}
			binary += num;
		}
		
		return binary;
	}

	
	
}
