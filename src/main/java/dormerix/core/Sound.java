/*
 * Plays one looping MIDI resource at a time through a single Player. Each playMusic closes any
 * previous player first, and a disabled Sound or a failed load leaves no player open.
 */
package dormerix.core;

import dormerix.system.SoundSettings;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/** The music of the game: one MIDI file looping at a time. **/

public final class Sound
{
	private boolean enabled = true;
	private Player player = null;

	public void enable()
	{
		enabled = true;
	}

	public void disable()
	{
		enabled = false;
		stopAll();
	}

	public void playMusic( String path )
	{
		// Stopping comes before the enabled check, so a call made while disabled still silences
		// any music left playing.
		stopAll();
		if ( !enabled )
		{
			return;
		}
		try
		{
			player = Manager.createPlayer( Sound.class.getResourceAsStream( path ), "audio/midi" );
			player.realize();
			// A loop count of -1 repeats the track until the player is closed.
			player.setLoopCount( -1 );
			VolumeControl volume = (VolumeControl) player.getControl( "VolumeControl" );
			if ( volume != null )
			{
				volume.setLevel( SoundSettings.volume );
			}
			player.start();
		}
		catch ( Exception e )
		{
			Log.write( 8, "Warning: music " + path + " cannot be played: " + e );
			stopAll();
		}
	}

	public void stopAll()
	{
		if ( player != null )
		{
			player.close();
			player = null;
		}
	}
}
