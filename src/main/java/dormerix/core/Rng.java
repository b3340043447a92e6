package dormerix.core;

/** The game's random numbers: a linear congruential generator. **/

public final class Rng
{
	private static long state = 0;

	public static void reset()
	{
		state = 0;
	}

	public static void seed( int value )
	{
		state = ( state ^ value ) & 0xFFFFFFFFFFFFL;
	}

	/** A number from 0 to bound - 1. **/
	public static int next( int bound )
	{
		state = ( state * 0x5DEECE66DL + 0xBL ) & 0xFFFFFFFFFFFFL;
		return (int) ( ( state >>> 17 ) % bound );
	}
}
