package ca.peltavel.subnetexercise.math.vlsm;

public class Block {
	int hostBits, prefix, subnets, netBits, blockSize;
	int requestHost; // host needed for this block
	int usableHost; // host we can give with network bit
	String networkAddr;
	String cidr;

	// create a block
	// check if can have subnets into same block or can be further divided
	public Block(int requestHosts, int inputCidr) {
		// Takes the smallest hostBits where 2^hostBits minus network and broadcast covers the
		// request, searching no further than 23. 50 hosts gives 6 bits and block 64; with cidr 24,
		// netBits 2 and prefix 26.
		this.requestHost = requestHosts;
		// find out if it can be in a same block, else should be divided
		while (hostBits < 24) {
			blockSize = (int) Math.pow(2, hostBits);
			if (blockSize - 2 >= requestHost) {
				break;
			}
			hostBits++;
		}
		// find out net bits and prefix
		netBits = 32 - inputCidr - hostBits;
		prefix = netBits + inputCidr;

	}

	// static method, return the table of data
	public static String printTable(Block[] blocks) {
		String fst = " ";
		String st = "";
		// Five left-aligned columns, 7 wide, after a leading space.
		for (int i = 5; i > 0; i--) {
			fst += "%-7s";
		}
		st += String.format(fst + "\n", "host", "block", "net",
				"host", "prefix");

		for (int i = 0; i < blocks.length; i++) {
			Block b = blocks[i];
			st += String.format(fst + "\n", b.requestHost, b.blockSize,
					b.netBits, b.hostBits, b.prefix);
		}
		return st + "\n";
	}

	// return a string in the format of xxx.xxx.xxx.xxx, decimal
	private static String cidrToDecimal(int cidr) {
		// Prefix 26 gives 11111111.11111111.11111111.11000000, that is 255.255.255.192.
		String bin = "";
		for (int i = 0; i < 32; i++) {
			if (i % 8 == 0 && i > 0) {
				bin += ".";
			}
			if (i < cidr) {
				bin += "1";
				continue;
			}
			bin += "0";
		}
		return toDecimal(bin);
	}

	// convert 32-bits binary (with dots between octets) into decimal
	private static String toDecimal(String binary) {
		String dec, o1, o2, o3, o4;
		o1 = binary.substring(0, 8);
		// Offsets skip the dots at 8, 17 and 26.
		o2 = binary.substring(9, 17);
		o3 = binary.substring(18, 26);
		o4 = binary.substring(27, 35);
		dec = "";
		dec += Integer.parseInt(o1, 2) + ".";
		dec += Integer.parseInt(o2, 2) + ".";
		dec += Integer.parseInt(o3, 2) + ".";
		dec += Integer.parseInt(o4, 2);
		return dec;
	}
}
