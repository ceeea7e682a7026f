package ca.peltavel.subnetexercise.math.vlsm;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.LinkedList;
import java.util.ListIterator;

public class HostsReader {

	// read hosts.txt, one host count per line
	// convert the string number to integer
	public static int[] readFile() {
		LinkedList<String> lst = new LinkedList<String>();
		String tempSt = "";
		int i = 0, charNum;

		try (FileReader reader = new FileReader(new File(
					"hosts.txt"))) {
			char c;
			BufferedReader br = new BufferedReader(reader);
			// Reads one character ahead, so a line ends when the next character is a newline or
			// end of file. The newline starts the next line and is trimmed away, and blank lines
			// are skipped.
			charNum = br.read();
			while (charNum != -1) {
				c = (char) charNum;
				charNum = br.read();
				tempSt += c;

				// if reach the end of line, or the end of file

				if (charNum == '\n' || charNum == -1) {
					tempSt = tempSt.trim();
					if (!tempSt.equals(""))
						lst.add(tempSt);
					tempSt = "";
				}
			}
		} catch (Exception e) {
			// Any failure, such as a missing hosts.txt, is only printed; lines read so far are
			// still returned.
			e.printStackTrace();
		}

		int[] intArr = new int[lst.size()];
		ListIterator<String> lit = lst.listIterator();

		while (lit.hasNext()) {
			// A line that is not an integer throws here.
			intArr[i++] = Integer.valueOf(lit.next());
		}

		return intArr;
	}

}
