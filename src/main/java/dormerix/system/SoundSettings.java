package dormerix.system;

/** The music volume, 0 to 100. **/

public final class SoundSettings
{
	public static int defaultVolume = 80;
	public static int volume = defaultVolume;
}
