/*
 * Parses one comma-separated ad-unit setting string into six long values and two strings when
 * constructed, with isNumeric vetting each numeric field first so that the parses below never
 * throw.
 */
package com.RalnoFen.Planepictures.planeimage.planewallpaper;

public class AdUnit
{
		long dailyShowLimit;
		long dailyClickLimit;
		long range;
		long skippedRequests;
		long frequency;
		long seedCap;
		String network;
		String unitId;
	
	public AdUnit(String string)
	{
		String[] settings=string.split(",");
		

				// At least eight fields are needed, and only the first six are checked. Only
				// spaces are stripped, and fields past the eighth are ignored: "5, 2, 10, 0, 3,
				// 100, Net, u1" gives 5,2,10,0,3,100,"net","u1".
				if(settings.length>7 && isNumeric(settings[0].replace(" ",""))  && isNumeric(settings[1].replace(" ",""))  && isNumeric(settings[2].replace(" ","")) && isNumeric(settings[3].replace(" ","")) &&  isNumeric(settings[4].replace(" ","")) && isNumeric(settings[5].replace(" ","")))
				{
				
					dailyShowLimit=Long.parseLong(settings[0].replace(" ",""));
					
					dailyClickLimit=Long.parseLong(settings[1].replace(" ",""));
					
					range=Long.parseLong(settings[2].replace(" ",""));
					
					skippedRequests=Long.parseLong(settings[3].replace(" ",""));

					frequency=Long.parseLong(settings[4].replace(" ",""));

					// On the parsed path, "0" or "-3" becomes 1; the fallback path leaves frequency
					// at 0.
					if(frequency<1){
						frequency=1;
					}

					seedCap=Long.parseLong(settings[5].replace(" ",""));

					// network is lowercased, unitId keeps its case.
					network=settings[6].replace(" ","").toLowerCase();
					unitId=settings[7].replace(" ","");
				}
				else
				{
					// A string with seven fields, or with "x" in a numeric slot, lands here.
					dailyShowLimit=0; dailyClickLimit=0; range=0; skippedRequests=0; frequency=0; seedCap=0; network=""; unitId="";
					
				}
		}
	
	/**
	 * Matches Long.parseLong exactly: "-4" passes, while a value beyond the long range fails.
	 */
	public boolean isNumeric(String str) {  
	  try  
	  {  
	    Long.parseLong(str);  
	  }  
	  catch(NumberFormatException nfe)  
	  {  
	    return false;  
	  }  
	  return true;  
	}

}
