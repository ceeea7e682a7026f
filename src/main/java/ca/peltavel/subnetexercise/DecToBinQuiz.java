/*
 * Shows a random decimal from 4 to 255 and answers with its binary form, split by a space before
 * the last four bits; getAnswer uses the randomNum getQuestion last drew.
 */
package ca.peltavel.subnetexercise;

public class DecToBinQuiz extends QuizData {

	int randomNum = 0;

	@Override
	public String getAnswerTitle() {
		return "Decimal to Binary";
	}

	@Override
	public String getQuestion() {

		randomNum = getRandomNumber(4, 255);
		return randomNum + "";

	}

	@Override
	public String getAnswer() {

		String binary = Integer.toString(randomNum, 2);
		
		// E.g. 37 is "100101", shown as "10 0101"; four bits or fewer stay unsplit.
		if (binary.length() > 4){
			String p1 = binary.substring(0, binary.length() - 4);
			String p2 = binary.substring(binary.length() - 4, binary.length());
			binary = p1 + " " + p2;
		}

		return binary;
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
    	return 40;
	}
}
