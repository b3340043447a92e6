/*
 * Draws the in-level HUD over the game view and routes key and touch input to GameState. Each
 * update eases displayedScore toward GameState.score, and drawContent uses that value for the
 * money readout and for three star gauges filled against the current stage's thresholds. In
 * tutorial mode the text box is refreshed whenever GameState.tutorialStep changes, and it is drawn
 * over a centered or tiled strip at the bottom. Pausing, by soft key or the pause button, queues a
 * PauseMenu whose parent is this screen and marks this screen finished.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.core.KeyEvent;
import dormerix.core.TouchEvent;
import dormerix.core.TextRenderer;
import dormerix.career.Button;
import dormerix.career.Career;
import dormerix.career.GameState;
import dormerix.career.Viewport;
import dormerix.draw.Draw;
import dormerix.draw.Image2;
import dormerix.draw.ImageLoader;
import dormerix.system.Resources;
import dormerix.system.Texts;
import dormerix.ui.Button2;
import dormerix.ui.Display;
import dormerix.ui.TextBox;

public final class GameScreen extends Display
{
	private static Button2 pauseButton;
	private Image2 customerIcon;
	private Image2 coinIcon;
	private Image2 starIcon;
	private Image2 starEmptyIcon;
	private Image2 customerCountBg;
	private Image2 moneyBg;
	private Image2 tutorialBg;
	private TextBox tutorialBox;
	/**
	 * The tutorial step last shown in the box; -1 makes the first updateTutorial load text.
	 */
	private int lastTutorialIndex = -1;
	private int tutorialBgWidth;
	/**
	 * Public and static; each constructor resets it to zero, then update moves it toward
	 * GameState.score.
	 */
	public static float displayedScore = 0.0f;
	/**
	 * Set once a press lands on a game target, so later action 1 events are not passed to
	 * GameState until an action 0 event clears it.
	 */
	private boolean touchHeld = false;

	public GameScreen()
	{
		clearBackground = false;

		pauseButton = new Button2(Game.screenWidth - Resources.pauseIcon.getWidth(), 0, Resources.pauseIcon, Resources.pauseIcon, Resources.pauseIcon, 1);
		addButton(pauseButton);

		customerIcon = ImageLoader.load("/gameplay/customer_ico.png");
		coinIcon = ImageLoader.load("/gameplay/coin.png");
		starIcon = ImageLoader.load("/gameplay/star.png");
		starEmptyIcon = ImageLoader.load("/gameplay/star_empty.png");
		customerCountBg = ImageLoader.load("/gameplay/customer_count_bg.png");
		moneyBg = ImageLoader.load("/gameplay/money_bg.png");
		tutorialBg = ImageLoader.load("/gameplay/tutorial_bg.png");
		tutorialBgWidth = tutorialBg.getWidth();

		displayedScore = 0.0f;

		int pad = (int) (Game.screenWidth * 0.05f);
		// The text box sits inside the bottom tutorial strip, inset by 5% of the screen width on
		// every side; on a 240-wide screen the inset is 12 pixels.
		tutorialBox = new TextBox(true, pad, Game.screenHeight - tutorialBg.getHeight() + pad, Game.screenWidth - (pad << 1), tutorialBg.getHeight() - (pad << 1));
		tutorialBox.setScrollable(true);

		updateTutorial();
	}

	/**
	 * Paints nothing, since clearBackground is off and the HUD is drawn over the game view.
	 */
	public final void drawBackground()
	{
	}

	private void updateTutorial()
	{
		// Text is reloaded only when the step changes, so setText is not called every frame.
		if (!GameState.tutorialMode || GameState.tutorialStep == lastTutorialIndex)
		{
			return;
		}

		// Text IDs are 1-based: step 0 reads TID_TUTORIAL_JAVA_1.
		String key = Game.texts.getText(Texts.language, "TID_TUTORIAL_JAVA_" + (GameState.tutorialStep + 1));
		tutorialBox.setText(key);
		lastTutorialIndex = GameState.tutorialStep;
	}

	public final void drawContent()
	{
		// Viewport.currentLevel is 1-based, while the stage array is 0-based.
		int levelIndex = Viewport.currentLevel - 1;
		Draw.drawSprite(GameState.menuBar, 0, 0, 20);

		int barCenter = GameState.menuBar.getHeight() / 2;
		Draw.drawSprite(customerCountBg, 0, barCenter, 6);
		Draw.drawSprite(customerIcon, 0, barCenter, 6);
		String customersText = Game.font.format("" + GameState.getRemaining());
		TextRenderer.drawString(customersText, customerIcon.getWidth(), barCenter, 6, 0);

		int moneyRight = Game.screenWidth - Resources.pauseIcon.getWidth();
		Draw.drawSprite(moneyBg, moneyRight, barCenter, 10);
		Draw.drawSprite(coinIcon, moneyRight, barCenter, 10);
		String moneyText = Game.font.format("" + (int) displayedScore);
		TextRenderer.drawString(moneyText, moneyRight - coinIcon.getWidth(), barCenter, 10, 0);

		int midX = Game.screenWidth / 2;
		int starW = starEmptyIcon.getWidth();
		int starH = starEmptyIcon.getHeight();
		int starPad = (int) (starW * 0.2f);
		int starPadY = (int) (starH * 0.2f);

		Draw.drawSprite(starEmptyIcon, midX - starW / 2 + starPad, barCenter + starPadY, 10);
		Draw.drawSprite(starEmptyIcon, midX, barCenter, 3);
		Draw.drawSprite(starEmptyIcon, midX + starW / 2 - starPad, barCenter + starPadY, 6);

		// Each star fills over its own score band and is clamped to 0..1: with thresholds 100, 250
		// and 400 and a shown score of 175, the stars fill 1.0, 0.5 and 0.0.
		float fill1 = displayedScore / Career.stages[levelIndex].stars[0];
		if (fill1 > 1.0f)
		{
			fill1 = 1.0f;
		}
		else if (fill1 < 0.0f)
		{
			fill1 = 0.0f;
		}

		float fill2 = (displayedScore - Career.stages[levelIndex].stars[0]) / (Career.stages[levelIndex].stars[1] - Career.stages[levelIndex].stars[0]);
		if (fill2 > 1.0f)
		{
			fill2 = 1.0f;
		}
		else if (fill2 < 0.0f)
		{
			fill2 = 0.0f;
		}

		float fill3 = (displayedScore - Career.stages[levelIndex].stars[1]) / (Career.stages[levelIndex].stars[2] - Career.stages[levelIndex].stars[1]);
		if (fill3 > 1.0f)
		{
			fill3 = 1.0f;
		}
		else if (fill3 < 0.0f)
		{
			fill3 = 0.0f;
		}

		Draw.drawScaledRegion(starIcon, midX - starW - starW / 2 + starPad, barCenter + starH / 2 - fill1 * starH
				+ starPadY, 0.0f, 1.0f - fill1, barCenter + starH / 2 + starPadY, 1.0f, 1.0f);
		Draw.drawScaledRegion(starIcon, midX - starW / 2, barCenter + starH / 2 - fill2 * starH, 0.0f, 1.0f - fill2,
				barCenter + starH / 2, 1.0f, 1.0f);
		Draw.drawScaledRegion(starIcon, midX + starW / 2 - starPad, barCenter + starH / 2 - fill3 * starH + starPadY, 0.0f,
				1.0f - fill3, barCenter + starH / 2 + starPadY, 1.0f, 1.0f);

		if (GameState.tipPending)
		{
			Draw.drawSprite(GameState.bonusImage, Game.screenWidth / 2, 0, 17);
			Draw.drawSprite(GameState.tipImages[GameState.tipIndex], Game.screenWidth / 2, GameState.bonusImage.getHeight() / 2, 6);
		}

		if (GameState.tutorialMode)
		{
			// A strip at least half the screen wide is drawn once at the bottom center; narrower
			// images are repeated across the width, so an 80-pixel image on a 240-wide screen
			// gives 3 tiles.
			if (tutorialBgWidth >= Game.screenWidth / 2)
			{
				Draw.drawSprite(tutorialBg, Game.screenWidth / 2, Game.screenHeight, 33);
			}
			else
			{
				int tiles = (int) Math.ceil((float) Game.screenWidth / tutorialBgWidth);
				for (int i = 0; i < tiles; i++)
				{
					Draw.drawSprite(tutorialBg, i * tutorialBgWidth, Game.screenHeight, 36);
				}
			}

			tutorialBox.draw();
		}
	}

	/**
	 * Same steps as onRightSoftKey; setting this screen as parent lets the pause menu's resume
	 * path return here instead of building a new GameScreen.
	 */
	public final void openPause()
	{
		Display.setNext(new PauseMenu());
		Display.getNext().setParent(this);
		finished = true;
	}

	// ///////////////////////////////////////////////////////////
	// XXX - LISTENERS

	@Override
	public final boolean onRightSoftKey()
	{
		Display.setNext(new PauseMenu());
		Display.getNext().setParent(this);
		finished = true;
		return true;
	}

	@Override
	public final boolean onFire()
	{
		// Fire only clears a pause while the viewport is active, and it always reports the key as
		// handled.
		if (Viewport.active && Viewport.paused)
		{
			Viewport.paused = false;
		}
		return true;
	}

	public final boolean handleKeyEvent(KeyEvent event)
	{
		// On release, soft keys go to their click handlers and other keys to handleSoftKey; on
		// press, they go to the pressed handlers or to navigation.
		if (!event.pressed)
		{
			onKeyReleased();
			if (event.keyCode == Game.leftSoftKey)
			{
				return onLeftSoftKey();
			}
			if (event.keyCode == Game.rightSoftKey)
			{
				return onRightSoftKey();
			}

			return handleSoftKey(event.keyCode);
		}
		if (event.keyCode == Game.leftSoftKey)
		{
			return onLeftSoftKeyPressed();
		}
		if (event.keyCode == Game.rightSoftKey)
		{
			return onRightSoftKeyPressed();
		}

		return handleNavKey(event.keyCode);
	}

	@Override
	public final boolean handleNavKey(int key)
	{
		// Keypad 4, 6, 2 and 8 move focus left, right, up and down, and they are consumed even
		// when no button has focus.
		if (key == '4')
		{
			if (Button.focused != null)
			{
				Button.focused.navigate(Button.DIR_LEFT);
			}
			return true;
		}
		else if (key == '6')
		{
			if (Button.focused != null)
			{
				Button.focused.navigate(Button.DIR_RIGHT);
			}
			return true;
		}
		else if (key == '2')
		{
			if (Button.focused != null)
			{
				Button.focused.navigate(Button.DIR_UP);
			}
			return true;
		}
		else if (key == '8')
		{
			if (Button.focused != null)
			{
				Button.focused.navigate(Button.DIR_DOWN);
			}
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public final boolean handleSoftKey(int key)
	{
		// Direction digits are swallowed on release because navigation already ran on press;
		// releasing 5 confirms the selection in GameState.
		if (key == '4' || key == '6')
		{
			return true;
		}
		else if (key == '2' || key == '8')
		{
			return true;
		}
		else if (key == '5')
		{
			GameState.handleSelection();
			return true;
		}

		return false;
	}

	@Override
	public final void update(float step)
	{
		super.update(step);
		updateTutorial();

		tutorialBox.tick(step);

		// The approach rate is at least 20 and rises to the current gap when the gap is larger;
		// with a gap of 200, the rate is 200 times step.
		float delta = 20.0f;
		if (GameState.score - displayedScore > 20.0f)
		{
			delta = GameState.score - displayedScore;
		}

		float result = KeyEvent.approach(displayedScore, GameState.score, step * delta);
		displayedScore = result;
	}

	@Override
	public final boolean handlePointer(TouchEvent event)
	{
		// Action 0 clears the touch latch before anything else sees the event.
		if (event.action == 0)
		{
			touchHeld = false;
		}

		if (super.handlePointer(event))
		{
			return true;
		}

		// Any event inside the pause button opens the pause menu, whatever its action.
		if (pauseButton.contains(event.x, event.y))
		{
			onRightSoftKey();
			return true;
		}

		if (event.action == 1 && !touchHeld)
		{
			// A press that GameState does not use returns false, so the event stays unhandled.
			if (GameState.handleTouch(event.x, event.y))
			{
				touchHeld = true;
			}
			else
			{
				return false;
			}

			return true;
		}

		return false;
	}
}
