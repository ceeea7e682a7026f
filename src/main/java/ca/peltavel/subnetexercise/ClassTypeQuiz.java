/*
 * Generates an IPv4 address, half the time fully random and half the time from a private range,
 * and answers with its classful class and that class's first-octet range; getAnswer parses the ip
 * getQuestion stored, so getQuestion must run first.
 */
package ca.peltavel.subnetexercise;

public class ClassTypeQuiz extends QuizData {

	String ip;

	@Override
	public String getQuestionTitle() {
		return "Find Class Type";
	}

	@Override
	public String getQuestion() {

		ip = getRandom(1, 255) + "." + getRandom(1, 255) + "." + getRandom(1, 255) + "." + getRandom(1, 255);

		// Odds: 1/2 any octets 1–255, 1/8 192.168.x.x, 3/16 10.x.x.x and 3/16 172.16–31.x.x, since
		// the else-if draws a fresh coin after the 1-in-4 check fails.
		if (getRandom(1, 2) == 1) { // 50%

			if (getRandom(1, 4) == 1) {
				ip = "192.168." + getRandom(1, 255) + "." + getRandom(1, 255);
			} else if (getRandom(1, 2) == 1) {
				ip = "10." + getRandom(1, 255) + "." + getRandom(1, 255) + "."
						+ getRandom(1, 255);
			} else {
				ip = "172." + getRandom(16, 31) + "." + getRandom(1, 255) + "."
						+ getRandom(1, 255);
			}

		}

		return ip;
	}

	@Override
	public String getAnswer() {

		int firstOct = getFirstOct(ip)[0];
		String classtype = getClassType(firstOct);

		// first octet range of each class
		String explain = "";

		if (classtype.equals("A")) {
			explain = "1 – 126";
		}

		if (classtype.equals("B")) {
			explain = "128 – 191";
		}

		if (classtype.equals("C")) {
			explain = "192 – 223";
		}
		
		if (classtype.equals("D")) {
			explain = "224 – 239";
		}
		
		if (classtype.equals("E")) {
			explain = "240 – 254";
		}


		return "Class " + classtype + "\n" + explain;
	}

	@Override
	public int getQuestionTextSize() {
		return 30;
	}

	@Override
	public int getAnswerTextSize() {
		return 50;
	}
	
	

	static String getClassType(int o1) {
		String type;

		if (o1 == 127) {
			type = " ";
		} else if (o1 > 0 && o1 < 127) {
			type = "A";
		} else if (o1 > 127 && o1 < 192) {
			type = "B";
		} else if (o1 > 191 && o1 < 224) {
			type = "C";
		} else if (o1 > 223 && o1 < 240) {
			type = "D";
		} else if (o1 > 239 && o1 < 256) {
			type = "E";
		} else {
			type = "";
		}
		return type;
	}

	/**
	 * Returns all four parsed octets though callers read index 0; more than four dot-separated
	 * parts would overrun the array.
	 */
	static int[] getFirstOct(String ip) {
		int ipBlocks[] = new int[4];
		String[] blocks = ip.split("\\.");

		for (int i = 0; i < blocks.length; i++) {
			ipBlocks[i] = Integer.valueOf(blocks[i]);
		}
		return ipBlocks;
	}

	// generate from range
	static int getRandom(int min, int max) {
		return (int) ((Math.random() * (max - min + 1)) + min);
	}

}
