/*
 * Championship event screen. It shows the event's city icon, city name, event name and a wrapped
 * loading hint chosen by RaceGame.variant. Two ModeButtons with commands 100 and 101 open
 * TrackOptions or start the race through RaceSetup. selectedEvent records which button is active,
 * and refreshSelection keeps exactly one active. Starting a race sets RaceGame.tier and
 * RaceGame.variant from Championship.eventIndex.
 */
package dormerix.menu;

import dormerix.engine.Game;
import dormerix.engine.TextRenderer;
import dormerix.ui.ModeButton;
import dormerix.ui.Screen;
import dormerix.graphics.Image;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Painter;
import dormerix.system.Options;
import dormerix.system.Resources;
import dormerix.track.Championship;
import dormerix.track.RaceGame;

import java.util.Vector;

public final class EventSelect extends SelectMenu
{
  private static int MAX_EVENTS = 2;

  private int selectedEvent = 0;

  /**
   * Starts at MAX_EVENTS, i.e. 2, so selectPrev and selectNext take their mode == 2 branch.
   */
  private int mode = MAX_EVENTS;
  private int otherSelection;
  private String eventName;

  private Image cityIcon = null;

  private Image[] modeIcons = new Image[2];
  private Image[] selectedModeIcons = new Image[2];

  private Vector hintText;

  public EventSelect()
  {
    // A negative event index is clamped to 0 before it is used to load the city icon and texts.
    if (Championship.eventIndex < 0) Championship.eventIndex = 0;

    modeIcons[0] = ImageLoader.load("/c_stats.png");
    modeIcons[1] = ImageLoader.load("/c_race.png");
    selectedModeIcons[0] = ImageLoader.load("/c_stats_s.png");
    selectedModeIcons[1] = ImageLoader.load("/c_race_s.png");

    cityIcon = ImageLoader.load("/city_"+Championship.cityOf(Championship.eventIndex)+"_ico.png");
    eventName = Game.texts.get(Options.language, "TID_EVENT_NAME_" + Championship.eventKey(Championship.eventIndex));

    String hint = "TID_LOADING_HINT_RACE";
    // Variant 1 and variant 2 get their own hint keys; any other variant uses the race hint.
    if (RaceGame.variant == 1) hint = "TID_LOADING_HINT_14MILE";
    else if (RaceGame.variant == 2) hint = "TID_LOADING_HINT_TIMEATTACK";
    hintText = TextRenderer.wrapText(Game.texts.get(Options.language, hint), "+", Game.width, 0);

    Game.localizer.lookup( " " + Championship.bestScore());


    showScroll = false;
    showHeader = true;
    showHint = true;
    setKeyImages(Resources.leftSoftKey, Resources.rightSoftKey, Resources.arrowLeft, Resources.arrowRight);



    // Button row sits two footers above the bottom, and the buttons are centred on it vertically.
    rowY = (Game.height - (2*Resources.footerImage.height()));
    titleY = 36 + Resources.headerImage.height()/2;

    if (Championship.eventIndex < 0) Championship.eventIndex = 0;

    int buttonY = rowY;
    buttonY -= modeIcons[0].height() / 2;

    // The first button starts one icon width left of centre, and the second starts a fifth of an
    // icon after the first ends. For example, width 240 and icon 50 give x 70 and 130.
    int gap = (modeIcons[0].width()/5);
    int buttonX = (Game.width/2) - modeIcons[0].width();

    ModeButton modeButton = new ModeButton(buttonX, buttonY, modeIcons[0], selectedModeIcons[0], modeIcons[0], 100);
    modeButton.setOwner(this);
    addItem(modeButton);

    buttonX += (gap + modeIcons[0].width());
    modeButton = new ModeButton(buttonX, buttonY, modeIcons[1], selectedModeIcons[1], modeIcons[1], 101);
    modeButton.setOwner(this);
    addItem(modeButton);

    refreshSelection();
  }

  /**
   * Clears both buttons, then activates 100 + selectedEvent, so selectedEvent must be 0 or 1.
   */
  private void refreshSelection()
  {
    ((ModeButton)findItem(100)).setActive(false);
    ((ModeButton)findItem(101)).setActive(false);
    ((ModeButton)findItem(100 + selectedEvent)).setActive(true);
  }

  public final void onInit()
  {

  }

  // ===========================================================================
  public final void draw()
  {

    if(cityIcon != null) Painter.drawImage(cityIcon, Game.width,titleY, 10);


    TextRenderer.drawTextCentered(hintText,(Game.width/2), (Game.height/2));


    // The city name is taken straight from CitySelect.cityNames at the event index.
    TextRenderer.drawText(Game.localizer.lookup(CitySelect.cityNames[Championship.eventIndex]), Game.width/3,  titleY  - Resources.headerImage.height()/5,  3,  0);
    TextRenderer.drawText(eventName, Game.width/3,  titleY  + Resources.headerImage.height()/4,  3,  0);

  }

  public final boolean onBack()
  {
    Screen.show(new Championships());
    return true;
  }

  public final boolean confirm()
  {
    if ( selectedEvent == 0 )
    {
        Screen.show(new TrackOptions());
        return true;
    }
    if (selectedEvent == 1)
    {

      // Three events per tier: eventIndex 4 gives tier 1.
      RaceGame.tier = Championship.eventIndex/3;
      RaceGame.variant = RaceGame.positions[Championship.eventIndex];
      Screen.show(new RaceSetup());
      return true;

    }

    return false;
  }

  /**
   * Pointer commands 100–102 play feedback first. When the base menu handles a command,
   * selectedEvent is rebuilt from which button is active. Key commands 100 and 101 open their
   * screens directly but still return false.
   */
  public final boolean handleCommand(int cmd, boolean bPointerEvent)
  {
    if (bPointerEvent && (cmd >= 100) && (cmd <= 102))
      playFeedback();

    if (super.handleCommand(cmd, bPointerEvent)) {

      selectedEvent = 0;
      if (((ModeButton)findItem(101)).isActive()) selectedEvent = 1;

      return true;
    }

    if (!bPointerEvent)
    {
      clearFocus();
      if (cmd == 100) { Screen.show(new TrackOptions());}
      if (cmd == 101) {

        RaceGame.tier = Championship.eventIndex/3;
        RaceGame.variant = RaceGame.positions[Championship.eventIndex];

        Screen.show(new RaceSetup());
      }
    }
    return false;
  }

  /**
   * With MAX_EVENTS 2 each step toggles selectedEvent between 0 and 1. otherSelection only moves
   * along when it equals selectedEvent; for example, both at 0 become both 1.
   */
  public final boolean selectPrev()
  {
    if (mode == 2)
    {
      if (otherSelection == selectedEvent)
      {
        selectedEvent--;
        otherSelection--;
        if (selectedEvent < 0) selectedEvent = MAX_EVENTS-1;
        if (otherSelection < 0) otherSelection = MAX_EVENTS-1;
      } else {
        selectedEvent--;
        if (selectedEvent < 0) selectedEvent = MAX_EVENTS-1;
      }
    } else {
      selectedEvent--;
      if (selectedEvent < 0) selectedEvent = MAX_EVENTS-1;
    }
    refreshSelection();
    return true;
  }

  /**
   * Mirrors selectPrev, except otherSelection moves along only when it differs from selectedEvent.
   */
  public final boolean selectNext()
  {
    if (mode == 2)
    {
      if (otherSelection != selectedEvent)
      {
        selectedEvent++;
        otherSelection++;
        if (selectedEvent >= MAX_EVENTS) selectedEvent = 0;
        if (otherSelection >= MAX_EVENTS) otherSelection = 0;
      } else {
        selectedEvent++;
        if (selectedEvent >= MAX_EVENTS) selectedEvent = 0;
      }
    } else {
      selectedEvent++;
      if (selectedEvent >= MAX_EVENTS) selectedEvent = 0;
    }

    refreshSelection();
    return true;
  }

  // ===========================================================================
  public final boolean onFire()
  {
    return confirm();
  }

}
