/*
 * Shows a random decimal from 4 to 255 and answers with its grouped binary form followed by the
 * repeated halving that produces it; getQuestion must run first to set randomNum.
 */
package ca.peltavel.subnetexercise;

public class DecToBinQuizWithSol extends QuizData {

	int randomNum = 0;

	@Override
	public String getQuestionTitle() {
		return "Decimal to Binary with Solutioin";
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

		int tempDec = randomNum;		
		
		String sol = "";
		
		// Each line halves the value and records the remainder, stopping at 0; for 6 the
		// remainders 0, 1, 1 read bottom-up give 110.
		while(tempDec>0){			
			sol += tempDec;
			sol+="/2 = ";
			sol+=tempDec/2;
			sol+=" remain "+(tempDec%2);
			sol+="\n";
			tempDec = tempDec/2;
		}
		
		

		return binary + "\n\n" + sol;
	}

	// generate from range
	public static int getRandomNumber(int min, int max) {
		return (int) ((Math.random() * (max - min + 1)) + min);
	}
	
	@Override
	public int getQuestionTextSize(){
    	return 60;
	}
	
	@Override
	public int getAnswerTextSize(){
    	return 20;
	}
}
