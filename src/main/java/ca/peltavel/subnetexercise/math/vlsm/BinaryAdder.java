package ca.peltavel.subnetexercise.math.vlsm;

/**
 * Adds a decimal count to a dotted IPv4 address by working on it as 32 separate bits.
 */
public class BinaryAdder {

	public static void main(String[] args) {

		int toAdd = 19;
		int[] binArr; // binary 32-bit

		String dec = "192.168.1.23"; // decimal address

		// convert decimal to binary
		System.out.println(toBinary(dec));

		binArr = toBinaryArr(toBinary(dec));

		addDecimalToBinary(toAdd, binArr);
		// convert binary of 32 bits to decimal
		String bin = arrToString(binArr);

		System.out.println(toDec(bin));

	}

	// add a decimal number to a 32-bit binary number
	public static String addDecimalToBinary(int toAdd, int[] binArr) {

		// Bits of toAdd are taken from the rightmost, aligned with binArr from index 31 leftwards.
		String addBin = Integer.toString(toAdd, 2); // toAdd
																		// into
																		// binary
																		// form,
																		// need
																		// to
																		// add
																		// into
																		// binary
																		// arr
		int j = 31, len = addBin.length(); // j is the last index of the 32-bit
											// array

		for (int i = len - 1; i > -1; i--) { // index of the toAdd array
			if ((addBin.charAt(i) + "").equals("1")) // charAt will return a
														// character, value of
														// char can't compare
														// with a string
			{ // if 1 then process
				// Carry ripples left: ones become 0 until the first 0 becomes 1. A carry past
				// index 0 is dropped, so the address wraps.
				for (int k = j; k > -1; k--) { // need into consideration
												// previous position for carry
					if (binArr[k] == 0) {
						binArr[k] = 1;
						break;
					}
					binArr[k] = 0; // if not 0 then the carry will be 0
				}
			}
			j--;
		}
		// The sum is written into binArr in place, not returned.
		return null;
	}

	// convert 32-bits binary into decimal
	public static String toDec(String binary) {
		String dec, o1, o2, o3, o4;

		// Needs at least 32 characters with no dots; index 0 is the most significant bit.
		o1 = binary.substring(0, 8);
		o2 = binary.substring(8, 16);
		o3 = binary.substring(16, 24);
		o4 = binary.substring(24, 32);
		dec = "";

		dec += Integer.parseInt(o1, 2) + ".";
		dec += Integer.parseInt(o2, 2) + ".";
		dec += Integer.parseInt(o3, 2) + ".";
		dec += Integer.parseInt(o4, 2);

		return dec;
	}

	// convert String of binary number of 32-bits into int array
	public static int[] toBinaryArr(String bin) {
		int[] binArr = new int[32]; // binary 32-bit
		for (int i = 0; i < 32; i++) {
			// Any character other than '1' leaves a 0; fewer than 32 characters throws.
			if ((bin.charAt(i) + "").equals("1")) {
				binArr[i] = 1;
			}
		}
		return binArr;
	}

	// convert binary into format of String, from int array
	public static String arrToString(int[] binArr) {
		String st = "";
		for (int i = 0; i < 32; i++) {
			st += binArr[i];
		}
		return st;
	}

	// convert binary into format of String with dot, from int array
	public static String arrToStringWithDot(int[] binArr) {
		String st = "";
		for (int i = 0; i < 32; i++) {
			// Puts a dot after bits 7, 15 and 23, giving the 35-character layout that
			// Block.toDecimal reads.
			if (i == 7 || i == 15 || i == 23) {
				st += binArr[i] + ".";
			}
			else st += binArr[i];
		}
		return st;
	}

	// decimal to binary
	// 192.168.0.0
	public static String toBinary(String decimal) {
		// get 4 octets, first I have to split into four
		String[] nums = decimal.split("\\.");
		String binary = "", num;
		for (int i = 0;i<nums.length;i++)
		{
			num = Integer.toString(Integer.valueOf(nums[i]),2);
			// make it 8 digits if not  192= 11000000
			while (num.length()<8)
			{
				// Each octet is assumed 0..255, so padding gives exactly 8 digits; 1 becomes
				// 00000001.
				num = "0"+num;
			}
			binary+=num;
		}
		return binary;
	}

}
