package dormerix.system;

import static org.junit.Assert.*;

import dormerix.career.Career;
import dormerix.core.Game;
import dormerix.screens.MainMenuScreen;
import dormerix.screens.OvenShopScreen;
import dormerix.screens.PlanetSelectScreen;
import dormerix.screens.SoundToggleScreen;
import dormerix.screens.SplashScreen;
import dormerix.screens.LogoScreen;
import dormerix.ui.Display;
import javax.microedition.lcdui.Canvas;
import org.junit.Test;

public class StartTest
{
	@Test
	public void theStartAsksForSoundShowsTheLogoLoadsAndOpensTheMenu() throws Exception
	{
		Phone.start();
		// Starting the MIDlet again shows the sound question first.
		Phone.restart();
		assertTrue( Display.current instanceof SoundToggleScreen );

		Phone.leftSoftKey();
		// The left soft key answers yes to sound.
		assertTrue( Texts.soundEnabled );
		assertTrue( Display.current instanceof LogoScreen );

		// Fire skips the logo.
		Phone.key( Phone.fire );
		assertTrue( Display.current instanceof SplashScreen );
		Phone.play( 3000 );
		assertTrue( Display.current instanceof SplashScreen );
		// After 3 s the splash still shows, but all 45 stages are loaded.
		assertNotNull( Career.stages[44] );

		Phone.play( 1500 );
		// By 4.5 s the splash has given way to the main menu.
		assertTrue( Display.current instanceof MainMenuScreen );
		assertEquals( 3, Game.state );

		// the keys browse the carousel: right is the shop
		Phone.action( Canvas.RIGHT );
		Phone.leftSoftKey();
		assertTrue( Display.current instanceof OvenShopScreen );

		// touch: the strip's arrows browse (Shop, back to Play), a touch of the item opens it
		Game.showMainMenu();
		// The right arrow of the strip moves to the shop.
		Phone.tap( 460, 480 );
		// the arrow's press was no press of the item: a touch slid onto it from above opens nothing
		MainCanvas canvas = (MainCanvas) Application.canvas;
		canvas.pointerPressed( 240, 300 );
		canvas.pointerReleased( 240, 480 );
		Phone.frames( 1, 40 );
		assertTrue( Display.current instanceof MainMenuScreen );
		// The left arrow returns to Play, and a touch of the item opens it.
		Phone.tap( 20, 480 );
		Phone.tap( 240, 480 );
		assertTrue( Display.current instanceof PlanetSelectScreen );
	}

	@Test
	public void noSoundStillGoesOnToTheLogo() throws Exception
	{
		Phone.start();
		Phone.restart();
		Phone.rightSoftKey();
		assertFalse( Texts.soundEnabled );
		assertEquals( 0, SoundSettings.volume );
		assertTrue( Display.current instanceof LogoScreen );
		// Without a key the logo gives way to the splash within 9.1 s.
		Phone.play( 9100 );
		assertTrue( Display.current instanceof SplashScreen );
	}
}
