package dormerix.draw;

import dormerix.core.Log;
import java.util.Hashtable;
import javax.microedition.lcdui.Image;

/** Loads the images from the jar, once each until released. **/

public final class ImageLoader
{
	private static Hashtable cache = new Hashtable();

	/** The image at path, or null where the file is missing. **/
	public static Image2 load( String path )
	{
		Image2 image = (Image2) cache.get( path );
		if ( image == null )
		{
			try
			{
				image = new Image2( Image.createImage( path ) );
				cache.put( path, image );
			}
			catch ( Exception e )
			{
				Log.write( 8, "Warning: image " + path + " missing" );
			}
		}
		return image;
	}

	public static void release( Image2 image )
	{
		java.util.Enumeration paths = cache.keys();
		while ( paths.hasMoreElements() )
		{
			Object path = paths.nextElement();
			if ( cache.get( path ) == image )
			{
				cache.remove( path );
			}
		}
	}
}
