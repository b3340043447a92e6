package dormerix.core;

/** A touch of the screen: action 1 pressed, 0 released, 2 dragged. **/

public final class TouchEvent
{
	/**
	 * 1 pressed, 0 released, 2 dragged, as MainCanvas queues them.
	 */
	public int action;
	public int x;
	public int y;

	public TouchEvent( int action, int x, int y )
	{
		this.action = action;
		this.x = x;
		this.y = y;
	}
}
