package dormerix.career;

/** An achievement waiting for its popup. **/

public final class PopupItem
{
	/**
	 * Which achievement to show. There is one item per popup still to come.
	 */
	public int id;
}
