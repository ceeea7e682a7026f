/*
 * Shows a random number from 4 to 255 in uppercase hexadecimal and answers with its decimal value,
 * keeping the number in a field between the question and answer calls.
 */
package ca.peltavel.subnetexercise;

public class HexToDecQuiz extends QuizData {
    int randomNum = 0;
    @Override
    public String getAnswerTitle() {
        return "Hex to Dec";
    }

    @Override
    public String getQuestion() {
        randomNum = getRandomNumber(4,255);

        // Base 16 output in capitals; for example, 171 becomes "AB".
        String hex = Integer.toString( randomNum, 16 ).toUpperCase(); ///easy way to convert dec to hex
        return hex;
    }

    @Override
    public String getAnswer() {
        return randomNum+"";
    }

    public static int getRandomNumber(int min,int max) {
        // Both bounds are included.
        return (int) ((Math.random() * (max - min + 1)) + min);
    }

    @Override
    public int getQuestionTextSize() {
        return 80;
    }

    @Override
    public int getAnswerTextSize() {
        return 80;
    }
    public String getAnswerEmpty() {
        return "\n";
    }
}
