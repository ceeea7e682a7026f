/*
 * Shows a random decimal from 4 to 255 and answers with its uppercase hex value above its binary
 * form, grouped before the low four bits; the answer reuses the randomNum getQuestion drew.
 */
package ca.peltavel.subnetexercise;

public class DecToHexQuiz extends QuizData {

	int randomNum = 0;

	@Override
	public String getAnswerTitle() {
		return "Decimal to Hex";
	}

	@Override
	public String getQuestion() {

		randomNum = getRandomNumber(4, 255);
		return randomNum + "";

	}

	@Override
	public String getAnswer() {

		String binary = Integer.toString(randomNum, 2);
		
		if (binary.length() > 4){
			String p1 = binary.substring(0, binary.length() - 4);
			String p2 = binary.substring(binary.length() - 4, binary.length());
			binary = p1 + " " + p2;
		}
		
		// E.g. 171 gives "AB", so the answer reads "AB" over "1010 1011".
		String hex = Integer.toString(randomNum,16).toUpperCase();

		return hex + "\n" + binary;
	}

	// generate from range
	public static int getRandomNumber(int min, int max) {
		return (int) ((Math.random() * (max - min + 1)) + min);
	}
	
	@Override
	public int getQuestionTextSize(){
    	return 80;
	}
	
	@Override
	public int getAnswerTextSize(){
    	return 50;
	}
	
	@Override
	public String getAnswerEmpty(){
		return "\n";
	}
}
