/*
 * Shows a random subnet mask from /9 to /30 and asks for its prefix length, with the binary mask
 * under a bit-position ruler as a second answer; getAnswer and getAnswer2 read the cidr the last
 * getQuestion drew.
 */
package ca.peltavel.subnetexercise;

import ca.peltavel.subnetexercise.math.Convertor;

import java.util.HashMap;
import java.util.Map;

public class CIDRQuiz extends QuizData {

	/**
	 * Static, so every instance shares the last drawn cidr and mask, and getAnswer reports whichever
	 * getQuestion ran last.
	 */
	static Map<Integer, String> map;
	static int cidr;
	static String mask;

	@Override
	public String getQuestionTitle() {
		return "Find CIDR from Mask";
	}

	@Override
	public String getQuestion() {
		
		// Filled on the first call only; keys 9 to 30 each hold the dotted mask with that many
		// leading one bits.
		if (map == null){
			map = new HashMap<Integer, String>();
		    map.put(30, "255.255.255.252");
		    map.put(29, "255.255.255.248");
		    map.put(28, "255.255.255.240");
		    map.put(27, "255.255.255.224");
		    map.put(26, "255.255.255.192");
		    map.put(25, "255.255.255.128");
		    map.put(24, "255.255.255.0");
		    map.put(23, "255.255.254.0");
		    map.put(22, "255.255.252.0");
		    map.put(21, "255.255.248.0");
		    map.put(20, "255.255.240.0");
		    map.put(19, "255.255.224.0");
		    map.put(18, "255.255.192.0");
		    map.put(17, "255.255.128.0");
		    map.put(16, "255.255.0.0");
		    map.put(15, "255.254.0.0");
		    map.put(14, "255.252.0.0");
		    map.put(13, "255.248.0.0");
		    map.put(12, "255.240.0.0");
		    map.put(11, "255.224.0.0");
		    map.put(10, "255.192.0.0");
		    map.put(9, "255.128.0.0");
		}
		
		// The range matches the map keys exactly, so mask is never null.
		cidr = getRandom(9, 30);
		mask = map.get(cidr);

		return mask;
	}
	
	static int getRandom(int min, int max){
		return (int) ((Math.random() * (max - min + 1)) + min);
	}

	@Override
	public String getAnswer() {
		return cidr + "";
	}
	
	@Override
	public String getAnswer2(){
		
		// Ruler whose digits number the 32 bit positions in four dotted groups, so the ones in the
		// binary mask below it can be counted.
		String ex = "12345678.90123456.78901234.56789012\n";
		return ex + Convertor.cidrToBinary(cidr);
	}
	
	@Override
	public int getAnswer2TextSize(){
		return 14;
	}
	
	@Override
	public int getQuestionTextSize(){
    	return 30;
	}
	
	@Override
	public int getAnswerTextSize(){
    	return 70;
	}
}
