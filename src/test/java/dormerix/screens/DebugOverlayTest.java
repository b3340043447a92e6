/*
 * Checks the debug key codes typed on the main menu, and the frame counter.
 */
package dormerix.screens;

import static org.junit.Assert.*;

import dormerix.career.Viewport;
import dormerix.core.Game;
import dormerix.system.Phone;
import dormerix.ui.Display;
import org.junit.Test;

public class DebugOverlayTest
{
	/**
	 * Reads a private static flag of DebugOverlay by reflection, passing null as the instance
	 * because the field is static.
	 */
	private static boolean shown( String flag ) throws Exception
	{
		java.lang.reflect.Field field = DebugOverlay.class.getDeclaredField( flag );
		field.setAccessible( true );
		return field.getBoolean( null );
	}

	@Test
	public void theDebugCodesShowTheFpsAndTheMemoryAndStartALevel() throws Exception
	{
		Phone.mainMenu();
		Phone.keys( "*999#" );
		assertTrue( shown( "showFps" ) );
		Phone.keys( "*998#" );
		assertTrue( shown( "showMemory" ) );
		// Typing the same code again turns the FPS display back off.
		Phone.keys( "*999#" );
		assertFalse( shown( "showFps" ) );

		Phone.keys( "*101#" );
		assertTrue( Display.current instanceof MainMenuScreen );

		Phone.keys( "*202#" );
		assertTrue( Display.current instanceof LoadingScreen );
		assertEquals( 3, Viewport.currentLevel );
		Phone.frames( 15, 40 );
		assertTrue( Display.current instanceof GameScreen );
		assertEquals( 4, Game.state );
	}

	@Test
	public void theFrameLoopCountsTheFramesOfASecond() throws Exception
	{
		Phone.mainMenu();
		Phone.frames( 3, 40 );
		Thread.sleep( 1000 );
		// Three frames, a one-second sleep and then one more frame: all four frames of that span
		// must be counted.
		Phone.frames( 1, 40 );
		assertTrue( Game.fps >= 4 );
	}
}
