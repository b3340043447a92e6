package dormerix.core;

/** The game's log, written to the console of the phone. **/

public final class Log
{
	public static void write( int level, String message )
	{
		System.out.println( "[" + level + "] " + message );
	}
}
