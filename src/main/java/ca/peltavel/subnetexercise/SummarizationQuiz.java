/*
 * Generates four IPv4 addresses with a shared first octet for route summarisation practice and
 * answers with SummaryCalc's result. getQuestion keeps the address list in inputSt and also writes
 * it into the shared QuizAdder buffer. getAnswer passes inputSt to SummaryCalc.calc and stores the
 * result in that same buffer. If generation gives up, inputSt stays empty and getAnswer returns
 * "Next".
 */
package ca.peltavel.subnetexercise;

import ca.peltavel.subnetexercise.math.SummaryCalc;

public class SummarizationQuiz extends QuizData {
    static int numOfAddresses = 4;
    String inputSt = "";
    @Override
    public String getQuestionTitle() {
        return "Route Summarization";
    }

    @Override
    public String getQuestion() {
        // Cleared first so that an aborted question below leaves it empty.
        inputSt = "";
        int oct1 = getRandom(6,220);
        String [] ips = new String[numOfAddresses];
        int oct4 = getRandom(1,252);
        int oct3 = getRandom(1,255);
        int t3 =oct3;
        int oct2 = getRandom(1,255);
        int t2 = oct2;
        // One octet (2, 3 or 4) varies between the addresses, and the octets before it stay fixed,
        // so all four share a leading prefix.
        int whichOct = getRandom(2,4);
        if(whichOct == 4)
            oct4 = (int)Math.pow(2,getRandom(1,7)); //2,4,8,16,32,64,128
        else if(whichOct == 3)
            oct3 = (int)Math.pow(2,getRandom(0,8)); //1,2,4,8,16,32,64,128,256
        else
            oct2 = (int)Math.pow(2,getRandom(0,8)); //1,2,4,8,16,32,64,128,256

        for(int i = 0 ; i < ips.length ;i ++){
            int t4;
            if(whichOct == 4) {
                // The varying octet is a power-of-two base plus a random offset from 0 to that
                // base; for example, base 16 gives values from 16 to 32.
                t4 = oct4 + getRandom(0,oct4);
            }
            else if(whichOct == 3) {
                t4 = getRandom(1,255);
                t3 = oct3 + getRandom(0,oct3);
            }
            else{
                t4 = getRandom(1,255);
                t3 = getRandom(1,255);
                t2 = oct2 + getRandom(0,oct2);
            }
            // A base of 256, or a base of 128 with an offset large enough to pass 255, ends the
            // question with empty text.
            if(oct1>255  || t2 > 255 || t3 > 255 || t4>255)
                return "";
            ips[i] = oct1+"."+t2+"."+t3+"."+t4;
        }

        for(int i = 0 ; i < ips.length ;i ++){
            inputSt += ips[i]+"\n";
        }

        // The buffer keeps a trailing blank line, while the returned question is trimmed.
        QuizAdder.setText(inputSt+ "\n");

        return QuizAdder.st.trim();
    }

    @Override
    public String getAnswer() {
        String s;
        // An empty list means the last question was aborted, so there is nothing to summarise.
        if(inputSt.equals(""))
            s = "Next";
        else{
            QuizAdder.setText(SummaryCalc.calc(inputSt).trim());
            s = QuizAdder.st;
        }
        return s;
    }
    @Override
    public int getQuestionTextSize() {
        return 30;
    }

    @Override
    public int getAnswerTextSize() {
        return 14;
    }
    @Override
    public String getAnswerEmpty() {
        return "\n\n\n\n\n\n\n\n\n\n\n\n\n\n";
    }
    static int getRandom(int min, int max){
        return  (int)(Math.random()*(max-min+1))+min;
    }
}
