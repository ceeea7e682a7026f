/*
 * Builds a last-octet exercise: a random base octet with prefix 24 plus 1–5, then six octets that
 * either keep the base's first cidr bits or are fully random, and the answer marks each as same or
 * not same network. Text goes through QuizHelper's shared buffer, and getAnswer reads baseIp, cidr
 * and items from the last getQuestion.
 */
package ca.peltavel.subnetexercise;

import java.util.Vector;

public class EndingQuiz extends QuizData {

	private Vector<int[]> items;
	private int totalIP;
	private int cidr;
	private int[] baseIp;

	@Override
	public String getQuestionTitle() {
		return "Find out if the addresses within same network by using Ending";
	}

	@Override
	public String getQuestion() {

		items = new Vector<int[]>();
		totalIP = 6;

		baseIp = new int[] { 2, 2, 2, 2, 2, 2, 2, 2 };

		int[] is = new int[8];
		is[2] = 1;
		is[4] = 1;
		is[7] = 1;
		baseIp = is;
		// cidr counts the network bits inside the last octet, 1 to 5, so the shown prefix is 25 to
		// 29.
		cidr = getRange(1, 5);
		assignHostBit(0, baseIp);

		QuizHelper.setText("" + arrToInt(baseIp) + "/" + (24 + cidr) + "\n\n");

		for (int i = 0; i < totalIP; i++) {
			int[] tempIP = baseIp.clone();

			// Keeping the first cidr bits forces a same-network row, while re-drawing every bit
			// can still match by chance.
			if (getRange(0, 1) == 1) {
				assignHostBit(0 + cidr, tempIP);
			} else {
				assignHostBit(0, tempIP);
			}

			QuizHelper.addLine(arrToInt(tempIP) + "");
			items.add(tempIP);
		}

		return QuizHelper.st;
	}

	@Override
	public String getAnswer() {

		// display first item
		String fip = arrToInt(baseIp) + "";
		// Pads to five characters so the bit strings line up; e.g. "5" gains four spaces, "255"
		// two.
		for (int j = 0; j < 6; j++) {
			if (fip.length() < j) {
				fip += " ";
			}
		}

		QuizHelper.setText(fip);
		QuizHelper.addText(arrToString(baseIp) + "  " + (24 + cidr) + "\n");

		// display remaining item
		for (int i = 0; i < totalIP; i++) {
			fip = arrToInt(items.elementAt(i)) + "";
			for (int j = 0; j < 6; j++) {
				if (fip.length() < j) {
					fip += " ";
				}
			}

			QuizHelper.addText(fip);

			QuizHelper.addText(arrToString(items.elementAt(i)) + "  ");
			QuizHelper.addLine(compare(cidr, baseIp, items.elementAt(i)) + "");

		}

		String eightBits = "";
		// For cidr 3 this is "11100000", the in-octet mask printed above the rows.
		for (int i = 0; i < 8; i++) {
			if (i < cidr) {
				eightBits += "1";
			} else {
				eightBits += "0";
			}
		}

		eightBits = "     " + eightBits + "\n";
		return eightBits + QuizHelper.st.replace("false", "not same").replace("true", "same");

	}

	@Override
	public int getQuestionTextSize(){
    	return 16;
	}
	
	@Override
	public int getAnswerTextSize(){
    	return 20;
	}
	
	@Override
	public String getAnswerEmpty(){
		return "\n\n\n\n\n\n\n";
	}
	
	// true when the first size bits of both addresses match
	static boolean compare(int size, int[] ip1, int[] ip2) {
		boolean result = true;

		for (int i = 0; i < ip1.length; i++) {
			if (i < size) {
				if (ip1[i] != ip2[i]) {
					result = false;
					break;
				}
			}
		}

		return result;
	}

	/**
	 * Reads index 0 as the 128 bit, so it expects 8 bits; {1,0,1,0,0,0,0,1} gives 161.
	 */
	static int arrToInt(int[] ip) {

		int num = 0;
		int po = 128;
		for (int i = 0; i < ip.length; i++) {
			num += ip[i] * po;
			po = po / 2;
		}

		return num;
	}

	static String arrToString(int[] ip) {
		String st = "";

		for (int i = 0; i < ip.length; i++) {
			st += ip[i];
		}

		return st;
	}

	static void assignHostBit(int size, int[] ip) {
		for (int i = 0; i < ip.length; i++) {
			if (i >= size) {
				ip[i] = getRange(0, 1);
			}
		}
	}

	static int getRange(int min, int max) {
		return (int) ((Math.random() * (max - min + 1)) + min);
	}

}
