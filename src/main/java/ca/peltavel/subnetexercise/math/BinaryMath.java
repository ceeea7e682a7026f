/*
 * Treats an IPv4 address as a 32-element boolean array, index 0 most significant. getAllSubnets
 * clears the bits after the classful prefix. It then steps the array at the subnet boundary to
 * list each subnet's network address as dotted binary. mainx runs one clearing by hand.
 */
package ca.peltavel.subnetexercise.math;

public class BinaryMath {

	public static void mainx(String[] args) {
		String binary = "00001000.00000111.10010101.11000000";
		
		System.out.println(binary);
		boolean[] binaryArr = toBinaryArray(binary);
		clearAfterNetworkBit(binaryArr,24);
		
		System.out.println(toBinaryString( binaryArr));
		
		
	}
	
	/**
	 * Every index >= networkBits becomes false; 24 keeps only the first three octets.
	 */
	public static void clearAfterNetworkBit(boolean[] binaryArr, int networkBits){
		
		int len = 32;

		int i = networkBits-1;
		
		for(int j=0;j<len;j++){
			if(i<j){
				binaryArr[j] = false;
			}
		}
		
	
		
	}
	
	/**
	 * subnetBits is the full prefix and networkBits the classful one; the count is
	 * 2^(subnetBits-networkBits), minus 2 unless subnetZero, so 24 and 26 give 4 subnets, or 2.
	 */
	public static String[] getAllSubnets(boolean[] binaryArr,int subnetBits, int networkBits,Boolean subnetZero){
		
		BinaryMath.clearAfterNetworkBit(binaryArr, networkBits);
		
		int bits = ((int)Math.pow(2, subnetBits-networkBits))- 2;
		
		if(subnetZero){
			bits+=2;
		}
		String[] subnets = new String[bits];
		
		int i=0;
		int j=0;
		
		while(j<bits){
			
			// With subnetZero the first entry is the cleared base itself; each later entry adds
			// one at the last subnet bit first.
			if(j==0 && subnetZero){
				
			}else{
				BinaryMath.addBit(binaryArr, subnetBits);
			}

			subnets[i++] = BinaryMath.toBinaryString(binaryArr);
			
			j++;
		}
		
		return subnets;
	}
	
	
	
	/**
	 * Adds 1 at index pos-1 and carries toward index 0; pos 26 adds 64 to the fourth octet. A
	 * carry past index 0 is dropped.
	 */
	public static void addBit(boolean[] binaryArr, int pos){
		
		for(int i=pos-1;i>-1;i--){
			
			if(binaryArr[i]==false){
				binaryArr[i] =true; break;
			}else{
				
				binaryArr[i] =false;
			}

		}
		
		
		
		
		
	}
	

	/**
	 * Dots are stripped, and any of the first 32 characters other than '0' counts as true.
	 */
	public static boolean[] toBinaryArray(String binarySt){

		boolean[] binaryArr = new boolean[32];
		
		for(int i=0;i<32;i++){
			
			binaryArr[i] = true;
		}
		
		String s = binarySt.replace(".", "");
		
		for(int i=0;i<32;i++){

			if(s.charAt(i) =='0') binaryArr[i] = false;
		}
		
		return binaryArr;
		
	}
	
	public static String toBinaryString(boolean[] binaryArr){

		
		String binarySt = "";
		for(int i=0;i<32;i++){

			if(binaryArr[i]){

				binarySt +="1";
			}else{
				binarySt +="0";
			}
			if(i==7||i==15||i==23){
				binarySt += '.';
			}
		}
		
		return binarySt;
	}
	
}
