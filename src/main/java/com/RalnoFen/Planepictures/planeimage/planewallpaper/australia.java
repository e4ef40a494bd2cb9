package com.RalnoFen.Planepictures.planeimage.planewallpaper;

public class australia
{
		long value1;
		long value2;
		long value3;
		long value4;
		long minimum;
		long value5;
		String text1;
		String text2;
	
	public australia(String string)
	{
		String[] settings=string.split(",");
		

				// Needs at least eight comma-separated fields with spaces stripped; otherwise
				// every number becomes 0 and both strings empty.
				if(settings.length>7 && isNumeric(settings[0].replace(" ",""))  && isNumeric(settings[1].replace(" ",""))  && isNumeric(settings[2].replace(" ","")) && !settings[3].replace(" ","").equals("") &&  !settings[4].replace(" ","").equals(""))
				{
				
					value1=Long.parseLong(settings[0].replace(" ",""));
					
					value2=Long.parseLong(settings[1].replace(" ",""));
					
					value3=Long.parseLong(settings[2].replace(" ",""));
					
					value4=Long.parseLong(settings[3].replace(" ",""));

					minimum=Long.parseLong(settings[4].replace(" ",""));

					// On the parsed path, "0" or "-3" becomes 1; the fallback path leaves minimum
					// at 0.
					if(minimum<1){
						minimum=1;
					}

					value5=Long.parseLong(settings[5].replace(" ",""));

					// text1 is lowercased, text2 keeps its case.
					text1=settings[6].replace(" ","").toLowerCase();
					text2=settings[7].replace(" ","");
				}
				else
				{
					value1=0; value2=0; value3=0; value4=0; minimum=0; value5=0; text1=""; text2="";
					
				}
		}
	
	/**
	 * Accepts whatever Long.parseLong accepts, including a leading minus; empty or out-of-range
	 * strings give false.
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
