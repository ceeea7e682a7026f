/*
 * Asks for the decimal value of a random binary number from 4 to 255 and answers with a bit-by-bit
 * expansion: each bit with its place value, the running total before each set bit, then the
 * decimal result; getQuestion must run first to set randomNum.
 */
package ca.peltavel.subnetexercise;

public class BinToDecQuizWithSol extends QuizData {

	int randomNum = 0;

	@Override
	public String getQuestionTitle() {
		return "Binary to Decimal with Solution";
	}

	@Override
	public String getQuestion() {

		randomNum = getRandomNumber(4, 255);
		String binary = Integer.toString(randomNum, 2);
		
		if (binary.length() > 4){
			String p1 = binary.substring(0, binary.length() - 4);
			String p2 = binary.substring(binary.length() - 4, binary.length());
			binary = p1 + " " + p2;
		}

		return binary;

	}

	@Override
	public String getAnswer() {
		
		String binSt = Integer.toString(randomNum, 2);
		char[] arr = binSt.toCharArray();

		// For 5 ("101") the lines are "1: 4 + 0", "0: 2" and "1: 1 + 4", then a blank line and 5;
		// square starts one above the top exponent because it is decremented before use.
		int square = arr.length - 1;
		String st="";
		int count=0;
		for (char value: arr){

			st += value + ": ";
			square--;

			int intValue = (int) Math.pow(2, square+1);
			st += intValue;

			if (value == '1'){
				st += " + " + count;
				count += intValue;
			}

			// next line
			st += "\n";
		}						

		st += "\n" + randomNum;
		return st;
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
    	return 30;
	}	
}
