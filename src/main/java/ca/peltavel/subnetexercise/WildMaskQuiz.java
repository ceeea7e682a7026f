/*
 * Quizzes the wildcard mask for a random prefix length from 10 to 30. getQuestion fills a lookup
 * table on first use, picks a length and stores it and its mask in static fields that getAnswer
 * and getAnswer2 read later, so all instances share the last question. getAnswer2 stacks a digit
 * ruler, the subnet mask in binary and the wildcard mask in binary using Convertor.
 */
package ca.peltavel.subnetexercise;

import ca.peltavel.subnetexercise.math.Convertor;

import java.util.HashMap;
import java.util.Map;

public class WildMaskQuiz extends QuizData {

	static String wildMask;
	static int cidr;
	/**
	 * Each value has 32 minus key low bits set; 22 leaves 10 host bits, giving 0.0.3.255.
	 */
	static Map<Integer, String> map;
	
	public String getQuestionTitle() {

		return "Find Wildcard Mask From CIDR";
	}

	@Override
	public String getQuestion() {
		
		if(map==null){
			map = new HashMap<Integer,String>();
			
			map.put(30, "0.0.0.3");     //11111100
			map.put(29, "0.0.0.7");     //11111000
			map.put(28, "0.0.0.15");   //11110000
			map.put(27, "0.0.0.31");   //11100000
			map.put(26, "0.0.0.63");   //11000000
			map.put(25, "0.0.0.127");    //1 0000000 
			map.put(24, "0.0.0.255");
			map.put(23, "0.0.1.255"); 
			map.put(22, "0.0.3.255"); 
			map.put(21, "0.0.7.255"); 
			map.put(20, "0.0.15.255"); 
			map.put(19, "0.0.31.255"); 
			map.put(18, "0.0.63.255"); 
			map.put(17, "0.0.127.255"); 
			map.put(16, "0.0.255.255"); 
			map.put(15, "0.1.255.255"); 
			map.put(14, "0.3.255.255"); 
			map.put(13, "0.7.255.255"); 
			map.put(12, "0.15.255.255"); 
			map.put(11, "0.31.255.255"); 
			map.put(10, "0.63.255.255"); 
		}
		
		// Both ends are reachable, and every value from 10 to 30 has a map entry.
		cidr = getRandom(10,30);

		wildMask = map.get(cidr);
		
		return cidr+"";
	}

	static int getRandom(int min,int max){
		
		return (int)(Math.random()*(max-min+1))+min;
	}

	@Override
	public String getAnswer() {
		return wildMask +"";
	}
	
	public int getAnswer2TextSize(){
		return 15;
	}
	
	public String getAnswer2() {

		
		// The digits number bit positions 1 to 32 and are dotted like the binary lines below, so
		// the columns line up.
		String ex = "12345678.90123456.78901234.56789012\n";
		ex +=Convertor.cidrToBinary(cidr)+"\n";

		return ex + Convertor.toBinary(wildMask);
	}
	
	public int getQuestionTextSize(){
		return 60;
	}

	public int getAnswerTextSize(){
		return 30;
	}

}
