/*
 * An on-screen keyboard for typing a name of up to seven characters. It lays out a 4x7 grid of
 * buttons with ids 1000 to 1027, and each id maps back to a row and column of letterGrid. Input
 * arrives either as button keys through handleKey or as cursor moves followed by selectCurrent.
 * Both paths append the cell's letter or, for the last cell, delete. The name is drawn above the
 * grid with an underscore appended, switching between two draw calls on alternate frames.
 */
package dormerix.menu;

import dormerix.core.App;
import dormerix.engine.TextRenderer;
import dormerix.system.Images;
import dormerix.ui.Button;
import dormerix.ui.Widget;

public class NameEntry extends CustomScreen {
	private int maxLength = 7;
    protected String name;
    private int cursorCol = 0;
    private int cursorRow = 0;
    /**
     * Stays true until the first letter or delete, so a delete as the very first action wipes the
     * whole preset name rather than one character.
     */
    private boolean clearOnNext = true;
    /**
     * Time of the last accepted grid key; handleKey drops grid keys that arrive within 400 of it
     * by App.currentTime.
     */
    private long lastKeyTime = 0;
    /**
     * Shared by all instances: the grid is encoded through App.font only on the first
     * construction, and later instances reuse the encoded strings.
     */
    private static boolean lettersInitialized = false;
    private static String[][] letterGrid = new String[][] {
        {"A", "B", "C", "D", "E", "F", "G"},
        {"H", "I", "J", "K", "L", "M", "N"},
        {"O", "P", "Q", "R", "S", "T", "U"},
        {"V", "W", "X", "Y", "Z", " ", "#"}
    };

    public NameEntry(String name) {
        this.name = name;
        if (!lettersInitialized) {
            lettersInitialized = true;
            for (int i = 0; i < 4; i++)
                for (int j = 0; j < 7; j++)
                    letterGrid[i][j] = App.font.encode(letterGrid[i][j]);
        }

        int buttonId = 1000;
        int startX = App.screenWidth/2 - 64;
        // Row spacing is one and a half key heights; with a key 16 high, gap is 24 and the top row
        // sits 32 + 24 * 5 = 152 above the screen bottom.
        int gap = 3 * Images.keyImage.getHeight()/2;
        int startY = App.screenHeight - 32 - gap * 5;
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 7; col++) {
                // Columns are 18 apart, starting 64 left of centre; column 6 is at startX + 108
                // plus half the key width.
                int x = startX + col * 18 + Images.keyImage.getWidth()/2; // Shift to the key's center
                // Ids run row by row from 1000, so id = 1000 + row * 7 + col, the same formula the
                // cursor methods use with findWidget.
                Button button = new Button(x, startY + row * gap, Images.keyImage, Images.keyPressedImage, Images.keyImage, buttonId++);
                button.setLabel(letterGrid[row][col]);
                add(button);
            }
        }

        // The cursor starts on the top-left cell, and only that button is highlighted.
        cursorCol = 0; cursorRow = 0;
        clearSelection();
        Widget cell = findWidget(1000 + cursorRow * 7 + cursorCol);
        if (cell != null)
            cell.setSelected(true);
    }
    
    public final void reset() {
        offsetY = 0;
        viewHeight = defaultViewHeight;
    }

    public final void draw() {
        int flashing = frameCount % 2;
        String flashName = name + App.font.encode("_");

        // The name is drawn one key height above the bottom margin of 32.
        int y = App.screenHeight - 32 - Images.keyImage.getHeight();
        if (flashing == 0) {
        	App.getFont(0).drawPartial(flashName, App.screenWidth/2, y, 3, flashName.length() - 1);
        } else {
        	TextRenderer.drawText(flashName, App.screenWidth/2, y, 3, 0);
        }
    }

    private void appendChar(String ch) {
        // Once name reaches maxLength (7), further letters are ignored.
        if (name.length() < maxLength) {
            name += ch;
        }
    }

    public final boolean handleKey(int key, boolean state) {
        // Only keys the parent accepts are handled; keys below 1000 skip the grid logic and still
        // return true.
        if (super.handleKey(key, state)) {
            if (key >= 1000) {
                // A grid key within 400 of the previous accepted one returns false and leaves the
                // name and selection unchanged.
                if (App.currentTime() - lastKeyTime < 400)
                    return false;
                // Example: key 1017 gives ofs 17, column 3 and row 2, which is "R"; key 1027 is
                // the bottom-right cell.
                int ofs = key - 1000;
                cursorCol = ofs % 7;
                cursorRow = ofs / 7;
                // The bottom-right cell is delete: as the first action it clears the whole name,
                // otherwise it removes the last character, and it does nothing when the name is
                // empty.
                if (cursorCol == 6 && cursorRow == 3) {
                    if (clearOnNext) {
                        name = "";
                    } else if (name.length() > 0) {
                        name = name.substring(0, name.length() - 1);
                    }
                    lastKeyTime = App.currentTime();
                } else {
                    appendChar(letterGrid[cursorRow][cursorCol]);
                    lastKeyTime = App.currentTime();
                }
                // The highlight moves to the pressed button, so later cursor moves continue from
                // the cell that was just used.
                clearSelection();
                Widget cell = findWidget(key);
                if (cell != null)
                    cell.setSelected(true);
                clearOnNext = false;
            }
            return true;
        }
        return false;
    }
    
    public final boolean moveLeft() {
        // Cursor moves wrap around: left from column 0 goes to 6, and the other directions wrap
        // the same way within 0 to 6 columns and 0 to 3 rows.
        cursorCol--; if (cursorCol < 0) cursorCol = 6;
        clearSelection();
        Widget cell = findWidget(1000 + cursorRow * 7 + cursorCol);
        if (cell != null)
            cell.setSelected(true);
        return true;
    }

    public final boolean moveRight() {
        cursorCol++; if (cursorCol > 6) cursorCol = 0;
        clearSelection();
        Widget cell = findWidget(1000 + cursorRow * 7 + cursorCol);
        if (cell != null)
            cell.setSelected(true);
        return true;
    }

    public final boolean moveUp() {
        cursorRow--; if (cursorRow < 0) cursorRow = 3;
        clearSelection();
        Widget cell = findWidget(1000 + cursorRow * 7 + cursorCol);
        if (cell != null)
            cell.setSelected(true);
        return true;
    }

    public final boolean moveDown() {
        cursorRow++; if (cursorRow > 3) cursorRow = 0;
        clearSelection();
        Widget cell = findWidget(1000 + cursorRow * 7 + cursorCol);
        if (cell != null)
            cell.setSelected(true);
        return true;
    }

    public final boolean canClose() {
        return false;
    }

    public final boolean selectCurrent() {
        // Follows the same letter and delete rules as handleKey, but without the 400 debounce; the
        // selection is left as is because the move methods already keep it in step with the
        // cursor.
        if (cursorCol == 6 && cursorRow == 3) {
            if (clearOnNext) {
                name = "";
            } else if (name.length() > 0) {
                name = name.substring(0, name.length() - 1);
            }
        } else {
            appendChar(letterGrid[cursorRow][cursorCol]);
        }
        clearOnNext = false;
        return true;
    }
}
