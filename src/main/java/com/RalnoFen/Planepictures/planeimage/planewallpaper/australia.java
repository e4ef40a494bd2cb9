package com.RalnoFen.Planepictures.planeimage.planewallpaper;

public class australia
{
		long criteria;
		long breeze;
		long rama;
		long rewritten;
		long releasing;
		long analyzer;
		String tous;
		String nudist;
	
	public australia(String string)
	{
		String[] settings=string.split(",");
		

				// Needs at least eight comma-separated fields with spaces stripped; otherwise
				// every number becomes 0 and both strings empty.
				if(settings.length>7 && isNumeric(settings[0].replace(" ",""))  && isNumeric(settings[1].replace(" ",""))  && isNumeric(settings[2].replace(" ","")) && isNumeric(settings[3].replace(" ","")) &&  isNumeric(settings[4].replace(" ","")) && isNumeric(settings[5].replace(" ","")))
				{
				
					criteria=Long.parseLong(settings[0].replace(" ",""));
					
					breeze=Long.parseLong(settings[1].replace(" ",""));
					
					rama=Long.parseLong(settings[2].replace(" ",""));
					
					rewritten=Long.parseLong(settings[3].replace(" ",""));

					releasing=Long.parseLong(settings[4].replace(" ",""));

					// On the parsed path, "0" or "-3" becomes 1; the fallback path leaves releasing
					// at 0.
					if(releasing<1){
						releasing=1;
					}

					analyzer=Long.parseLong(settings[5].replace(" ",""));

					// tous is lowercased, nudist keeps its case.
					tous=settings[6].replace(" ","").toLowerCase();
					nudist=settings[7].replace(" ","");
				}
				else
				{
					criteria=0; breeze=0; rama=0; rewritten=0; releasing=0; analyzer=0; tous=""; nudist="";
					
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
