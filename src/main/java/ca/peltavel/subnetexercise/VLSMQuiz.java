/*
 * Builds a random VLSM exercise. It draws between 4 and 6 host counts from a fixed sample list and
 * sizes one block to hold their total plus a spare host bit. It then randomizes the bits above
 * that prefix in a 10.x.x.x address. getQuestion writes the prompt to QuizBuffer and saves ip,
 * cidr and requestHostSt in fields, so getAnswer must run after it; getAnswer hands those fields
 * to Calc.run. The static helpers move between 32-element bit arrays, where index 0 is the most
 * significant bit, and address strings.
 */
package ca.peltavel.subnetexercise;

import ca.peltavel.subnetexercise.math.vlsm.Calc;

import java.util.Arrays;

public class VLSMQuiz extends QuizData{
	
	/**
	 * minHosts and maxHosts are inclusive bounds passed to getRange.
	 */
	static int minHosts = 4;
	static int maxHosts = 6;
	private int cidr;
	private String ip;
	/**
	 * Holds the host counts, largest first, separated by two spaces; the same string is shown in
	 * the question and parsed by Calc.run.
	 */
	private String requestHostSt;

	public String getQuestionTitle() {
		return "Find VLSM Blocks";
	}

	public String getQuestion() {

		int[] samplehosts = new int[] {4,10,20,30,40,50,60,70,80,90,100,120,130,140,160,200,500,600,1000, 1500, 2000};
		
		requestHostSt = "";
		int numOfHosts = getRange(minHosts,maxHosts);
		int[] hosts = new int[numOfHosts];
		int sum; //the total hosts requested
		// All counts are drawn again until their total is at most 1048576 (2^20).
		while(true){
			sum = 0;
			int cnt = 0;
			
			while(cnt<numOfHosts){
				
				int index = getRange(0,samplehosts.length-1);
				
				hosts[cnt] = samplehosts[index];
				
				sum = sum + hosts[cnt];
				cnt++;
			}
			
			if(sum <= 1048576){
				break;
			}
		}
		
		Arrays.sort(hosts); // sort the hosts so the largest are listed first below
		
		// Finds the smallest bits with 2^bits >= sum; for sum 250, t runs 1, 2 … 256 and bits ends
		// at 8, while sum 256 also gives 8 because t < sum stops at 256.
		int bits = 0;
		int t = 1;
		while (t<sum) { //find out how many host bits are needed for the total
			t = t*2;
			bits++;
		}
		
		for(int i=numOfHosts-1;i>=0;i--){

			requestHostSt = requestHostSt+ hosts[i] +"  ";

		}
		
		QuizBuffer.setText("Request Subnets: "+numOfHosts+"\n");
		QuizBuffer.addLine(requestHostSt);

		// With bits 8, cidr is 32 - 8 - 1 = 23, a 512-address block for 250 requested hosts.
		cidr = 32 - bits - 1; //one extra host bit of room
		int[] baseIp = new int[32];
		// Only indexes 8 to cidr-1 are randomized, so the host bits stay zero and the result is
		// the network address of a /cidr block.
		assignHostBit(cidr,baseIp); //just set a random combination of bits.
		
		// Setting indexes 4 and 6 gives first octet 00001010.
		baseIp[6] = 1; //hard code the first octet to 10
		baseIp[4] = 1;
		
		ip = toDec(arrToString(baseIp));

		QuizBuffer.addText(ip);
		QuizBuffer.addLine("    "+" CIDR: "+cidr+"\n");

		return QuizBuffer.st;
	}
	
	public String getAnswer() {

		String st = Calc.run(ip, cidr,requestHostSt);
		return st;

	}
	
	public int getQuestionTextSize(){
		return 20;
	}
	public int getAnswerTextSize(){
		return 14;
	}
	
	/**
	 * Both helpers work in place on every index >= cidr, clearing it here and setting it in
	 * getBroadcastAddress.
	 */
	static void getNetworkAddress(int cidr, int[] ip){
		for(int i=0;i<ip.length;i++){
			if(i >= cidr)ip[i] = 0;
		}
	}
	static void getBroadcastAddress(int cidr, int[] ip){
		for(int i=0;i<ip.length;i++){
			if(i >= cidr)ip[i] = 1;
		}
	}
	/**
	 * Expects exactly 32 binary characters with no dots; each 8-character slice is parsed in base
	 * 2.
	 */
	public static String toDec(String binary) {
		String o1 = binary.substring(0, 8);
		String o2 = binary.substring(8, 16);
		String o3 = binary.substring(16, 24);
		String o4 = binary.substring(24, 32);

		String dec = "";
		dec += Integer.parseInt(o1, 2) + ".";
		dec += Integer.parseInt(o2, 2) + ".";
		dec += Integer.parseInt(o3, 2) + ".";
		dec += Integer.parseInt(o4, 2);
		return dec;
	}
	
	/**
	 * Puts a dot after indexes 7, 15 and 23, giving a 35-character string.
	 */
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

	static String arrToString(int[] ip){
		String st = "";
		
		for(int i=0;i<ip.length;i++){
			st += ip[i]+"";
		}
		return st;
		
	}
	
	/**
	 * Fills indexes 8 through size-1 with random 0 or 1, leaving the first octet and everything
	 * from size on unchanged.
	 */
	static void assignHostBit(int size,int[] ip){
		
		
		for(int i=0;i<ip.length;i++){
			
			if(i>=size || i<=7){
				continue;
			}else{
				ip[i] = getRange(0,1);
			}
		}
	}
	
	/**
	 * Inclusive at both ends: Math.random() is below 1, so truncating it times (max-min+1) gives 0
	 * to max-min; getRange(0,1) yields 0 or 1.
	 */
	static int getRange(int min,int max){
		
		return (int)(Math.random()*(max-min+1))+min;
	}

}
