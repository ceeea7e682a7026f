package ca.peltavel.subnetexercise.math;

import org.apache.commons.net.util.SubnetUtils;

public class HostCalc {

	
	/**
	 * option picks the CIDR source: "subnet", "host", "mask" or "cidr". subnetPos counts from 0
	 * and hostPos from 1.
	 */
	public static String run(String ip,int numberOfSubnet, int numOfHost, String option,int subnetPos,int hostPos, String inputMask, String inputcidr) throws Exception{
		
		//inputMask: (option is mask) eg: 255.255.255.0
		//inputcidr: (option is cidr)  eg: 24
		
		int cidr = -100;
		
		StringBuffer sb = new StringBuffer();
		
		String binary = Convertor.toBinary(ip);

		//find class
		String classType = SubnetFinder.getClassType(ip);
		sb.append("Class: "+classType+"       ");
		
		
		
		//find CIDR
		if(option.equals("subnet")){
			
			cidr = SubnetFinder.getCIDRForNumberOfSubnet(numberOfSubnet, ip);

		}else if(option.equals("host")){

			cidr = SubnetFinder.getCIDRForNumberOfHost(numOfHost); //host

		}else if(option.equals("mask")){

			cidr =Convertor.decimalToCidr(inputMask);

		}else if(option.equals("cidr")){

			cidr =Integer.valueOf(inputcidr);
			
		} 
		
		//check if the CIDR is valid for the class
		if(SubnetFinder.getCIDR(classType)<= cidr  && cidr< 32 ){


			// Reached only when cidr is at least the class default and below 32. An unmatched
			// option leaves cidr at -100, which lands in the else branch.
			sb.append("CIDR: "+ cidr +"\n");

			String mask = Convertor.cidrToBinary(cidr);
			sb.append("Mask: "+ Convertor.toDecimal(mask)+"\n");
			
			
			// networkBits is the class default of 8, 16 or 24.
			int networkBits = SubnetFinder.getCIDR(classType);

			int subnetBits = cidr-networkBits;

			sb.append("Subnet bits: "+(subnetBits)+"   ");
			
			int hostBits = 32-cidr;
			sb.append("Host bits: "+hostBits+"\n");

			int totalNumOfSubnets = (int) Math.pow(2,  subnetBits);
			sb.append("Total subnets: "+(totalNumOfSubnets));
			
			// e.g. class C at /26 gives 2 subnet bits, 4 subnets, 6 host bits and 62 hosts.
			int totalNumOfHost = (int) Math.pow(2,  32-cidr)-2;
			sb.append("  Total hosts: "+(totalNumOfHost)+"\n");


			sb.append( "\n");

			boolean[] binaryArr = BinaryMath.toBinaryArray(binary);

			// With subnet zero included, subnets holds all 2^subnetBits networks, indexed from 0.
			String[] subnets = BinaryMath.getAllSubnets(binaryArr,  cidr, networkBits, true);

			//show the first part

			String networkID;

			int total = subnets.length;
			
			if(subnetPos >= total){ 
				//out of range
				sb.append("Subnet "+(subnetPos)+" out of range");
			}else{

				networkID = Convertor.toDecimal(subnets[subnetPos]);
				sb.append("Network ID on Subnet "+subnetPos+": \n"+ networkID+"\n");

				SubnetUtils s1 = new SubnetUtils(networkID+"/"+cidr );
				SubnetUtils.SubnetInfo info = s1.getInfo(); 
				sb.append("Last Address: " + info.getHighAddress()+"\n"); 						//Last address
				
				sb.append( "Broadcast: " + info.getBroadcastAddress()+"\n"); 
				String[] addresses = info.getAllAddresses();

				
				//Host

				if(hostPos > addresses.length){ 
					sb.append("Host "+(hostPos)+" out of range");
				}else{
					// addresses is indexed from 0, so hostPos 1 is the first entry.
					sb.append("Host "+(hostPos)+": " + addresses[hostPos-1]+"\n"); 

				}
				
				//end show the first part

				//show the second part
				if((subnetPos==1 && hostPos==1) || total < 2){
				}else{
					// Always shows subnet 1 host 1. It is skipped when subnet 1 host 1 is already
					// shown above, or when there is no subnet 1.
					sb.append("\n"+"-----------"+"\n");
					networkID = Convertor.toDecimal(subnets[1]);
					sb.append("Network ID on Subnet 1: \n"+ networkID+"\n");

					SubnetUtils s2 = new SubnetUtils(networkID+"/"+cidr );
					info = s2.getInfo(); //Information about subnet
					sb.append( "Last Address: " + info.getHighAddress()+"\n"); //Last address
					sb.append( "Broadcast: " + info.getBroadcastAddress()+"\n"); //broadcast address
					addresses = info.getAllAddresses(); 
					if(1 > addresses.length){
						sb.append("Host 1 out of range");
					}else{
						sb.append( "Host 1: " + addresses[0]+"\n");
					}

				}
				//end show the second part

			}
			
		}else{
			return "subnets or hosts too large";
		}
		
		// trim drops the trailing newline.
		return sb.toString().trim();
	}
	
	
	
}
