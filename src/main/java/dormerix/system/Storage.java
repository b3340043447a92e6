/*
 * Keeps a named record store's data as record 1. Reading copies that record into memory when
 * opened. Writing buffers everything in memory and opens the store, creating it where needed, only
 * on close. Callers open, use the matching stream, then call close.
 */
package dormerix.system;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import javax.microedition.rms.RecordStore;

/** A record of the phone's record store, read or written whole, and the files of the jar. **/

public final class Storage
{
	private String name;
	private DataInputStream input = null;
	private ByteArrayOutputStream bytes = null;
	private DataOutputStream output = null;

	private Storage( String name )
	{
		this.name = name;
	}

	/** The record, or null where there is none. **/
	public static Storage openForRead( String name )
	{
		try
		{
			RecordStore store = RecordStore.openRecordStore( name, false );
			byte[] data;
			try
			{
				// A store that lacks record 1 throws here, and the catch returns null, the same as
				// for a missing store.
				data = store.getRecord( 1 );
			}
			finally
			{
				store.closeRecordStore();
			}
			Storage storage = new Storage( name );
			// A record that holds no data reads as zero bytes.
			storage.input = new DataInputStream( new ByteArrayInputStream( data == null ? new byte[0] : data ) );
			return storage;
		}
		catch ( Exception e )
		{
			return null;
		}
	}

	public static Storage openForWrite( String name )
	{
		Storage storage = new Storage( name );
		storage.bytes = new ByteArrayOutputStream();
		storage.output = new DataOutputStream( storage.bytes );
		return storage;
	}

	public DataInputStream getInputStream()
	{
		return input;
	}

	public DataOutputStream getOutputStream()
	{
		return output;
	}

	/** Ends the reading, or stores what was written. **/
	public void close() throws IOException
	{
		// A reader has no output stream, so close only closes its input.
		if ( output == null )
		{
			input.close();
			return;
		}
		try
		{
			byte[] data = bytes.toByteArray();
			RecordStore store = RecordStore.openRecordStore( name, true );
			try
			{
				// The first write adds the record, and later writes overwrite record 1.
				if ( store.getNumRecords() == 0 )
				{
					store.addRecord( data, 0, data.length );
				}
				else
				{
					store.setRecord( 1, data, 0, data.length );
				}
			}
			finally
			{
				store.closeRecordStore();
			}
		}
		catch ( Exception e )
		{
			// Any store failure surfaces as an IOException carrying the original exception's text.
			throw new IOException( e.toString() );
		}
	}

	public static InputStream openResource( String path )
	{
		return Storage.class.getResourceAsStream( path );
	}
}
