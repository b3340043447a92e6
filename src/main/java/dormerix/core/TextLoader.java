/*
 * Reads the texts resource one character at a time into a line buffer, and handles each full line.
 * A "[N]" line switches the current section, and only sections 0 and the asked one get a table. A
 * "KEY=text" line goes into the current section's table only if that table exists. Any exception
 * is logged and the table read so far is still returned.
 */
package dormerix.core;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * Reads the texts file: UTF-8 lines, "[N]" starts language N, "KEY=text" a text of it,
 * "\n" in a text is a line break. English (0) and the asked language are kept.
 **/

public final class TextLoader
{
	public static TextTable load( String path, int language )
	{
		TextTable table = new TextTable();
		try
		{
			InputStream is = TextLoader.class.getResourceAsStream( path );
			InputStreamReader reader = new InputStreamReader( is, "UTF-8" );
			StringBuffer line = new StringBuffer();
			// Until the first header the section is -1, so key lines above it are dropped.
			int section = -1;
			int c;
			do
			{
				c = reader.read();
				// End of stream (-1) ends a line like '\n', so a last line with no newline is
				// still stored. '\r' is skipped, so CRLF files read the same.
				if ( c != '\n' && c != -1 )
				{
					if ( c != '\r' )
					{
						line.append( (char) c );
					}
					continue;
				}
				String text = line.toString();
				line.setLength( 0 );
				if ( text.startsWith( "[" ) )
				{
					section = Integer.parseInt( text.substring( 1, text.indexOf( ']' ) ) );
					if ( section == 0 || section == language )
					{
						table.languages[section] = new Hashtable();
					}
				}
				else if ( text.indexOf( '=' ) > 0 && section >= 0 && table.languages[section] != null )
				{
					int eq = text.indexOf( '=' );
					// The split is at the first '=', so a value may hold '='. A repeated key
					// overwrites the earlier one. Example: "A=x\ny" is stored as "x\r\ny".
					table.languages[section].put( text.substring( 0, eq ), replace( text.substring( eq + 1 ), "\\n", "\r\n" ) );
				}
			}
			while ( c != -1 );
			reader.close();
		}
		catch ( Exception e )
		{
			Log.write( 16, "Texts " + path + " loading error!!!" );
		}
		return table;
	}

	/**
	 * Non-overlapping, left to right. from must not be empty, since start moves on by its length.
	 */
	private static String replace( String text, String from, String to )
	{
		StringBuffer out = new StringBuffer();
		int start = 0;
		int at;
		while ( ( at = text.indexOf( from, start ) ) >= 0 )
		{
			out.append( text.substring( start, at ) ).append( to );
			start = at + from.length();
		}
		return out.append( text.substring( start ) ).toString();
	}
}
