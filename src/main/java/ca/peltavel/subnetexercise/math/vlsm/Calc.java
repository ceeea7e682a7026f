package ca.peltavel.subnetexercise.math.vlsm;

public class Calc {

	// return a string in table format
	public static String run(String inputIp, int inputCIDR,
			String requestHostSt) {
		String result = "";
		// number of host in each block as demand
		String[] requestHostSts = requestHostSt.trim().split(" +");
		int[] requestHosts = new int[requestHostSts.length];
		for (int i = 0; i < requestHostSts.length; i++) {
			requestHosts[i] = Integer.valueOf(requestHostSts[i]);
		}
		Block[] blocks = new Block[requestHosts.length];
		// create blocks
		for (int i = 0; i < blocks.length; i++) {
			// Every block is sized on its own against the same CIDR; rows keep input order.
			blocks[i] = new Block(requestHosts[i], inputCIDR);
		}
		// get results
		result += Block.printTable(blocks);
		return result;
	}
}
