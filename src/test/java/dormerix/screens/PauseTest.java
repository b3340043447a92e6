/*
 * Checks that a pause freezes a level and that resuming carries on from where it stopped. It also
 * checks that quitting from the pause menu leads to the main menu, and that the next level starts
 * fresh.
 */
package dormerix.screens;

import static org.junit.Assert.*;

import dormerix.career.GameState;
import dormerix.career.Viewport;
import dormerix.core.Game;
import dormerix.system.Phone;
import dormerix.system.Texts;
import dormerix.ui.Display;
import javax.microedition.lcdui.Canvas;
import org.junit.Test;

public class PauseTest
{
	/**
	 * Two OK presses from the main menu: Play, then the level shown, here level 1.
	 */
	private static void startLevelOne()
	{
		Phone.leftSoftKey();
		Phone.leftSoftKey();
		Phone.frames( 15, 40 );
		assertTrue( Display.current instanceof GameScreen );
	}

	@Test
	public void aLevelIsPausedResumedAsItWasAndQuitToTheMainMenu() throws Exception
	{
		Phone.mainMenu();
		startLevelOne();
		Phone.play( 2500 );
		Phone.keys( "565" );
		assertEquals( 1, GameState.ovens[0].state );

		Phone.rightSoftKey();
		assertTrue( Display.current instanceof PauseMenu );
		assertTrue( Viewport.paused );
		// Thirty seconds of frames while paused must not advance the baking oven.
		Phone.play( 30000 );
		assertEquals( "the oven waits", 1, GameState.ovens[0].state );

		Phone.leftSoftKey();
		assertTrue( Display.current instanceof GameScreen );
		assertFalse( Viewport.paused );
		// After resuming, 10.5 s bring the oven to state 2.
		Phone.play( 10500 );
		assertEquals( 2, GameState.ovens[0].state );

		// the pause button: options and back, quit and no, quit and yes
		Phone.tap( 460, 20 );
		assertTrue( Display.current instanceof PauseMenu );
		Phone.action( Canvas.RIGHT );
		Phone.leftSoftKey();
		assertTrue( Display.current instanceof Texts );
		Phone.rightSoftKey();
		assertTrue( Display.current instanceof PauseMenu );
		Phone.action( Canvas.LEFT );
		Phone.leftSoftKey();
		assertTrue( Display.current instanceof QuitDialog );
		Phone.rightSoftKey();
		assertTrue( Display.current instanceof PauseMenu );
		Phone.action( Canvas.LEFT );
		Phone.leftSoftKey();
		Phone.leftSoftKey();
		assertTrue( Display.current instanceof MainMenuScreen );
		assertFalse( Viewport.active );
		assertEquals( 3, Game.state );

		startLevelOne();
		assertEquals( 0, GameState.recipeIndex );
		assertEquals( 0, GameState.ovens[0].state );
		assertEquals( 0, GameState.score );
	}
}
