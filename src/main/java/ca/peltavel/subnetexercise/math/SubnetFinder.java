/*
 * Picks prefix lengths by classful rules. getClassType reads the first octet and getCIDR maps the
 * class to its default prefix. getCIDRForNumberOfSubnet adds enough bits for the requested
 * subnets, while getCIDRForNumberOfHost counts back from /32 instead.
 */
package ca.peltavel.subnetexercise.math;

public class SubnetFinder {

	public static void mainx(String[] args) {
	}
		
	/**
	 * Needs 2^bits >= hosts + 2 to cover network and broadcast; 50 hosts gives 52, so 6 bits and
	 * /26.
	 */
	public static int getCIDRForNumberOfHost(int numOfHosts){
		
		int i = numOfHosts+2;
		
		int bits = 0;
		while(i> Math.pow(2,bits)){
			bits++;
		}
		
		int cidr = 32-(bits);
		
		
		return cidr;
		
	}
	
	public static int getCIDRForNumberOfSubnet(int numberOfSubnet, String decimal){
		
		String classType = getClassType(decimal);
		
		int cidr = SubnetFinder.getCIDR(classType);
		
		return cidr + getBitForNumberOfSubnet(numberOfSubnet);
	}
	
	/**
	 * Smallest bits with 2^bits >= n; n of 1 or less gives 0, and 5 gives 3.
	 */
	public static int getBitForNumberOfSubnet(int numberOfSubnet){

		int bits = 0;
		while(numberOfSubnet> Math.pow(2,bits)){
			bits++;
		}
		
		return bits;
		
	}
	
	
	/**
	 * D and E share C's 24; any other string keeps 8.
	 */
	public static int getCIDR(String classType){
		int cidr = 8;
		
		if(classType.equals("A")){
			cidr = 8;
		}else if(classType.equals("B")){
			cidr = 16;
		}else if(classType.equals("C")){
			cidr = 24;
		}else if(classType.equals("D")){
			cidr = 24;
		}else if(classType.equals("E")){
			cidr = 24;
		}
		
		return cidr;
		
	}
	
	
    //return "A" to "E"
    public static String getClassType(String decimal){

    	String classType;
    	
    	// Without a dot, indexOf returns -1 and substring throws.
    	int dotPos = decimal.indexOf(".");
    	
    	int firstOct = Integer.valueOf(decimal.substring(0,dotPos));
    	
    	if(firstOct<128){
    		classType = "A";
    	}else if(firstOct<192){
    		classType = "B";
    	}else if(firstOct<224){
    		classType = "C";
    	}else if(firstOct<240){
    		classType = "D";
    	}else {
    		classType = "E";
    	}

    	return classType;
    }
}
