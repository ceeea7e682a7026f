/*
 * Converts between dotted decimal, 35-character dotted binary and prefix lengths. decimalToCidr
 * goes through toBinary and counts ones. toDecimal reads the dotted form that toBinary and
 * cidrToBinary produce.
 */
package ca.peltavel.subnetexercise.math;

public class Convertor {

	public static void mainx(String[] args) {
	}
	
	public static int decimalToCidr(String dec){
		
		String bin = toBinary(dec);
		
		if(bin.contains("01") || bin.contains("0.1") || bin.length()!= 35){
			bin = null; //invalid mask, fails below
		}
		
		int cidr = 0;
		
		for(int i=0;i<bin.length();i++){

			if(bin.charAt(i)=='1'){
				cidr++;
			}
		}
		
		
		return cidr;

		
	}
	
	/**
	 * Offsets skip the dots at positions 8, 17 and 26.
	 */
	public static String toDecimal(String binary) {
		
		String o1 = binary.substring(0,8);
		String o2 = binary.substring(9,17);
		String o3 = binary.substring(18,26);
		String o4 = binary.substring(27,35);
		String dec ="";
		dec += Integer.parseInt(o1,2)+".";
		dec += Integer.parseInt(o2,2)+".";
		dec += Integer.parseInt(o3,2)+".";
		dec += Integer.parseInt(o4,2);
		
		return dec;
	}
	/**
	 * Each octet is zero-padded to 8 digits, with a dot after the first three.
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
			if(i<3){
				binary +=".";
			}
		}
		
		return binary;
	}

	
	/**
	 * 20 gives 11111111.11111111.11110000.00000000.
	 */
	public static String cidrToBinary(int cidr){
		
		String bin = "";
		
		for(int i=0;i<32;i++){

			if(i%8==0 && i>0){bin += ".";}
			
			if(i<cidr){
				bin += "1";
				
			}else{
				bin += "0";
			}
			
		}
		
		return bin;
	}
	
	
	
}
