package hamlet;

import java.awt.CheckboxMenuItem;
import java.awt.Menu;

/**
 * Menu of check box items of which exactly one is checked: the current choice.
 */
public class CboxMenu extends Menu {

	public CboxMenu(String label) {
		super(label);
	}

	public void add(String label) {
		add(new CheckboxMenuItem(label));
	}

	public void setChoice(int index) {
		for (int i = 0; i < countItems(); i++) {
			((CheckboxMenuItem) getItem(i)).setState(i == index);
		}
	}

	/** Index of the checked item, or -1 when none is checked. */
	public int getChoice() {
		for (int i = 0; i < countItems(); i++) {
			if (((CheckboxMenuItem) getItem(i)).getState()) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * When target is one of this menu's items, makes it the only checked one, even if the click
	 * has just unchecked it, and returns true.
	 */
	public boolean update(Object target) {
		for (int i = 0; i < countItems(); i++) {
			if (getItem(i) == target) {
				setChoice(i);
				return true;
			}
		}
		return false;
	}
}
