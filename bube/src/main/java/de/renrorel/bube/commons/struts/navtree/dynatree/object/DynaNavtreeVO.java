/*
 * A small value object carrying stelle, pos and an open flag. The int fields use -1 and the flag
 * uses false to mean "not set".
 */
package de.renrorel.bube.commons.struts.navtree.dynatree.object;

import java.io.Serializable;

public class DynaNavtreeVO implements Serializable, Cloneable
{
	private static final long serialVersionUID = -108898328674300497L;

	/**
	 * -1 is the unset marker that reset() restores.
	 */
	private int stelle=-1;
	private int pos=-1;
	private boolean open=false;

	public DynaNavtreeVO()
	{
		super();
		reset();
	}

	public DynaNavtreeVO(int stelle,int pos,boolean open)
	{
		super();
		reset();
		fill(stelle,pos,open);
	}

	public int getStelle()
	{
		return stelle;
	}

	public int getPos()
	{
		return pos;
	}

	public boolean getOpen()
	{
		return open;
	}

	public void setStelle(int stelle)
	{
		this.stelle=stelle;
	}

	public void setPos(int pos)
	{
		this.pos=pos;
	}

	public void setOpen(boolean open)
	{
		this.open=open;
	}

	public void fill(int stelle,int pos,boolean open)
	{
		this.stelle=stelle;
		this.pos=pos;
		this.open=open;
	}

	public void reset()
	{
		this.stelle=-1;
		this.pos=-1;
		this.open=false;
	}

	/**
	 * Object.clone copies the three primitive fields into a new object. Because the class
	 * implements Cloneable, the declared CloneNotSupportedException is not thrown here.
	 */
	public DynaNavtreeVO cloning() throws CloneNotSupportedException
	{
		return (DynaNavtreeVO)this.clone();
	}
}
