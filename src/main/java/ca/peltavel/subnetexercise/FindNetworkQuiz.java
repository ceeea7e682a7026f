/*
 * Generates a subnetting question for a random class C network that gives either a subnet count or
 * a host count, and passes the inputs to HostCalc.run. getQuestion stores the worked solution in
 * the static QuizSaver.st, and getAnswer appends a separator to that same string and returns it,
 * so the two calls must alternate. If HostCalc throws, the saved text is cleared and the question
 * comes back empty, which makes getAnswer show "Next".
 */
package ca.peltavel.subnetexercise;

import ca.peltavel.subnetexercise.math.HostCalc;

public class FindNetworkQuiz extends QuizData {

    @Override
    public String getQuestionTitle() {
        return "Find Network from given numbers of host or subnet";
    }

    @Override
    public String getQuestion() {
        String ip = "";
        int classBo = 0;
        int subnetBits = 0;
        String classType;
        switch (getRandom(1,6)){
            case 1:
                classType = "C";
                break;
            case 2:
                classType = "C";
                break;
            case 3:
                classType = "C";
                break;
            default:
                classType = "C";
        }
        if(classType.equals("C")){
            classBo = 8;
            subnetBits = getRandom(1,6);
            ip = getRandom(192,223)+ "."+getRandom(1,251)+"."+getRandom(1,251)+".0";
        }
        if(classType.equals("B")){
            classBo = 16;
            subnetBits = getRandom(1,14);
            ip = getRandom(128,191)+ "."+getRandom(1,251)+".0.0";
        }
        if(classType.equals("A")){
            classBo = 24;
            subnetBits = getRandom(10,20);
            ip = getRandom(10,126)+ ".0.0.0";
        }
        // For example, subnetBits 3 leaves 5 host bits, giving subnet counts from 5 to 8 and host
        // counts from 15 to 30; each count in those ranges needs exactly that many bits.
        int hostBits = classBo - subnetBits;
        int maxSubnet = (int) Math.pow(2,subnetBits);
        int minSubnet = (int) Math.pow(2,subnetBits-1) + 1;
        // With one subnet bit the formula gives 2, the same as the maximum, so the lower bound is
        // widened to 1.
        if(subnetBits == 1)
            minSubnet = 1;
        int maxHost = (int) Math.pow(2,hostBits) - 2;
        int minHost = (int) Math.pow(2,hostBits-1)+1 - 2;
        int maxNumOfSubnet = maxSubnet - minSubnet;
        int maxNumOfHost = maxHost - minHost;

        // Random positions are shifted down by 2 and then clamped: a negative subnet position, a
        // host position below 1, or either above 4000 becomes 1.
        int subnetPos = getRandom(0,maxNumOfSubnet) - 2;
        int hostPos = getRandom(0,maxNumOfHost) -2;
        if(subnetPos < 0 || subnetPos > 4000){
            subnetPos = 1;
        }
        if(hostPos < 1 || hostPos > 4000){
            hostPos = 1;
        }

        String option = "subnet";
        if(getRandom(1, 2) == 2 || classType.equals("A")){
            option = "host";
        }
        // Both counts are drawn and both go to HostCalc, but only the one matching option is
        // printed.
        int numberOfSubnet = getRandom(minSubnet,maxSubnet);
        int numOfHost = getRandom(minHost,maxHost);

        String out ="";
        out += "IP: "+ip+ "\n";
        if(option.equals("subnet"))
            out += "Allows Subnets: " + numberOfSubnet + "\n";
        else
            out += "Allows Hosts: " + numOfHost + "\n";
        out += "Network: " + subnetPos+"  Host: "+hostPos + "\n" ;

        String s;
        try {
            s = HostCalc.run(ip, numberOfSubnet,numOfHost, option, subnetPos, hostPos, "", "");
        }catch (Exception e){
            QuizSaver.setText("");
            return "";
        }
        QuizSaver.setText(s);

        return out;
    }

    @Override
    public String getAnswer() {
        // A non-empty buffer holds the HostCalc text saved by getQuestion, and each call adds
        // another separator; an empty one means the last question failed.
        if(!QuizSaver.st.equals("")){
            QuizSaver.addLine("\n-----------");

        }else{
            QuizSaver.setText("Next");
        }
        return QuizSaver.st;
    }

    @Override
    public int getQuestionTextSize() {
        return 20;
    }

    @Override
    public int getAnswerTextSize() {
        return 14;
    }
    static int getRandom(int min, int max){
        return  (int)(Math.random()*(max-min+1))+min;
    }
    public String getAnswerEmpty() {
        return "\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n\n";
    }
}
