/*
 * Walks the options, help, credits and exit screens through the headless phone. It checks their
 * effects on the language, the sound, the career record and the MIDlet. Two helpers read private
 * fields by reflection: item gives the current menu's entry at an index, and lines gives the
 * current text window's wrapped lines. Most tests reach a screen by choosing it from the main
 * menu, which starts on Play.
 */
package dormerix.system;

import static org.junit.Assert.*;

import dormerix.career.Career;
import dormerix.core.Game;
import dormerix.core.TextLoader;
import dormerix.core.TextTable;
import dormerix.screens.CreditsScreen;
import dormerix.screens.ExitDialog;
import dormerix.screens.LanguageScreen;
import dormerix.screens.MainMenuScreen;
import dormerix.screens.MessageBox;
import dormerix.screens.ResetConfirmBox;
import dormerix.ui.Display;
import dormerix.ui.Menu;
import javax.microedition.lcdui.Canvas;
import org.junit.Test;

public class OptionsTest
{
	private static String item( int index ) throws Exception
	{
		java.lang.reflect.Field items = Menu.class.getDeclaredField( "items" );
		items.setAccessible( true );
		return (String) ( (java.util.Vector) items.get( Display.current ) ).elementAt( index );
	}

	private static java.util.Vector lines() throws Exception
	{
		java.lang.reflect.Field lines = dormerix.ui.TextWindow.class.getDeclaredField( "lines" );
		lines.setAccessible( true );
		return (java.util.Vector) lines.get( Display.current );
	}

	/** The main menu item at index (Play, Shop, Help, Options, Exit), browsed to the left. **/
	private static void choose( int index, int from )
	{
		// Each LEFT press moves back one item and wraps from 0 to 4, so going from 0 to Options
		// (3) takes two presses: 0, then 4, then 3.
		for ( int i = from; i != index; i = ( i + 4 ) % 5 )
		{
			Phone.action( Canvas.LEFT );
		}
		Phone.leftSoftKey();
	}

	private static void openOptions() throws Exception
	{
		Phone.mainMenu();
		choose( 3, 0 );
		assertTrue( Display.current instanceof Texts );
	}

	@Test
	public void aLanguageSwitchShowsGermanOnTheMainMenuAndBack() throws Exception
	{
		openOptions();
		Phone.action( Canvas.RIGHT );
		Phone.leftSoftKey();
		assertTrue( Display.current instanceof LanguageScreen );
		Phone.action( Canvas.RIGHT );
		Phone.leftSoftKey();
		// One step to the right picks language 1, and the menus built after that show German.
		assertEquals( 1, Texts.language );

		Phone.rightSoftKey();
		assertTrue( Display.current instanceof Texts );
		assertEquals( "Sprache", item( 1 ) );
		Phone.rightSoftKey();
		assertTrue( Display.current instanceof MainMenuScreen );
		assertEquals( "Spielen", item( 0 ) );

		choose( 3, 0 );
		// This goes to Options, then the language item, confirms the selection there, and goes
		// back twice to the main menu, which shows English again.
		Phone.action( Canvas.RIGHT );
		Phone.leftSoftKey();
		Phone.leftSoftKey();
		Phone.rightSoftKey();
		Phone.rightSoftKey();
		assertEquals( "Play", item( 0 ) );
	}

	@Test
	public void theTextsKeepEnglishBesideTheChosenLanguage()
	{
		TextTable table = TextLoader.load( "/gameTexts.EEE", 2 );
		assertEquals( "Play", table.getText( 0, "TID_PLAY" ) );
		assertEquals( "Jugar", table.getText( 2, "TID_PLAY" ) );
		// Only languages 0 and 2 were loaded, so language 1 falls back to English, and an unknown
		// id comes back as itself.
		assertEquals( "not loaded: English", "Play", table.getText( 1, "TID_PLAY" ) );
		assertEquals( "TID_NO_SUCH_TEXT", table.getText( 2, "TID_NO_SUCH_TEXT" ) );
		assertTrue( table.getText( 2, "TID_HELP_GENERAL_1_JAVA" ).indexOf( "\r\n" ) > 0 );
	}

	@Test
	public void theSoundSwitchTurnsTheMusicOffAndOn() throws Exception
	{
		openOptions();
		// Sound is set on first so that the toggle starts from a known state.
		Texts.setSound( true );
		Phone.leftSoftKey();
		assertFalse( Texts.soundEnabled );
		assertEquals( 0, SoundSettings.volume );
		assertEquals( "Sound: off", item( 0 ) );
		Phone.leftSoftKey();
		assertTrue( Texts.soundEnabled );
		assertEquals( SoundSettings.defaultVolume, SoundSettings.volume );
	}

	@Test
	public void creditsOpenFromTheOptionsAndBackReturns() throws Exception
	{
		openOptions();
		Phone.action( Canvas.LEFT );
		Phone.action( Canvas.LEFT );
		Phone.leftSoftKey();
		assertTrue( Display.current instanceof CreditsScreen );
		assertEquals( "The dormerix developers", lines().elementAt( 3 ) );
		// Scrolls the credits once before going back.
		Phone.action( Canvas.DOWN );
		Phone.rightSoftKey();
		assertTrue( Display.current instanceof Texts );
	}

	@Test
	public void theResetLeavesLevelOneAndNoMoneyAndIsKept() throws Exception
	{
		openOptions();
		Career.setLevel( 5 );
		Career.totalScore = 500;
		Career.save();
		Phone.action( Canvas.LEFT );
		Phone.leftSoftKey();
		assertTrue( Display.current instanceof ResetConfirmBox );
		// The right soft key declines the reset.
		Phone.rightSoftKey();
		assertTrue( "no returns", Display.current instanceof Texts );
		assertEquals( 5, Career.getLevel() );

		// The language is set to 1 to show that the reset also returns it to 0.
		Texts.language = 1;
		Phone.leftSoftKey();
		Phone.leftSoftKey();
		assertTrue( Display.current instanceof Texts );
		assertEquals( 0, Texts.language );
		Career.reset();
		Career.setLevel( 9 );
		// Setting level 9 in memory before the load proves that the level came back from the
		// rewritten record.
		Career.load();
		assertEquals( 1, Career.getLevel() );
		assertEquals( 0, Career.totalScore );
	}

	@Test
	public void helpOpensFromTheMenuAndBackReturns() throws Exception
	{
		Phone.mainMenu();
		choose( 2, 0 );
		assertTrue( Display.current instanceof MessageBox );
		Phone.action( Canvas.DOWN );
		Phone.rightSoftKey();
		assertTrue( Display.current instanceof MainMenuScreen );
	}

	@Test
	public void exitAsksAndYesEndsTheMidletWithTheCareerKept() throws Exception
	{
		Phone.mainMenu();
		// Exit is one step to the left of Play.
		choose( 4, 0 );
		assertTrue( Display.current instanceof ExitDialog );
		Phone.rightSoftKey();
		assertTrue( Display.current instanceof MainMenuScreen );

		choose( 4, 0 );
		Career.totalScore = 77;
		Phone.leftSoftKey();
		// Yes ends the MIDlet, so the emulator no longer reports it as the current one, and the
		// money set just before is found in the saved record.
		assertNotSame( Application.instance, org.microemu.MIDletBridge.getCurrentMIDlet() );
		Career.reset();
		Career.load();
		assertEquals( 77, Career.totalScore );
	}
}
