package dormerix.core;

import java.util.Hashtable;

/** The texts of the game by language and key. **/

public final class TextTable
{
	public Hashtable[] languages = new Hashtable[7];

	/** The text of a key in a language; English where the language lacks it, else the key. **/
	public String getText( int language, String key )
	{
		Object text = languages[language] == null ? null : languages[language].get( key );
		if ( text == null && languages[0] != null )
		{
			text = languages[0].get( key );
		}
		return text == null ? key : (String) text;
	}
}
