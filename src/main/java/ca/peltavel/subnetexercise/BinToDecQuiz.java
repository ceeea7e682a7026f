/*
 * Draws a number from 4 to 255 in getQuestion, shows it in binary and answers with its decimal
 * value; getAnswer reads the randomNum that getQuestion last stored, so it must run after it.
 */
package ca.peltavel.subnetexercise;

public class BinToDecQuiz extends QuizData {

	int randomNum = 0;

	@Override
	public String getQuestionTitle() {
		return "Binary to Decimal";
	}

	@Override
	public String getQuestion() {

		randomNum = getRandomNumber(4, 255);
		String binary = Integer.toString(randomNum, 2);
		
		// Splits off the low four bits: 200 gives "1100 1000", while 9 ("1001") stays whole.
		if (binary.length() > 4){
			String p1 = binary.substring(0, binary.length() - 4);
			String p2 = binary.substring(binary.length() - 4, binary.length());
			binary = p1 + " " + p2;
		}

		return binary;

	}

	@Override
	public String getAnswer() {
		return randomNum + "";
	}

	// generate from range
	public static int getRandomNumber(int min, int max) {
		return (int) ((Math.random() * (max - min + 1)) + min);
	}

	@Override
	public int getQuestionTextSize(){
    	return 50;
	}
	
	@Override
	public int getAnswerTextSize(){
    	return 70;
	}
}
