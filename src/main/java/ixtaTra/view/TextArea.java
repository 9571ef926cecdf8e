/*
 * Message log that renders colored text entries into one cached image, with the newest message at
 * the top. Each addMessage, resize or font change rebuilds the whole image from the message list
 * and raises hasDrawingUpdate.
 */
package ixtaTra.view;

import brileLin.Tuple;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import ixtaTra.controller.ApplicationController;

public class TextArea extends HoverSprite  {
	public static final int ADD_TOP = 0;
	public static final int ADD_BOTTOM = -1;
	
	protected ApplicationController controller = null;
	protected ArrayList<String> alStrings = new ArrayList<String>();
	protected ArrayList<Label> alLabels = new ArrayList<Label>();
	
	protected ArrayList<Tuple<String, Color>> listMessages = new ArrayList<Tuple<String, Color>>();
	protected Font font = null;
	
	/**
	 * Prefers the view's styled font and falls back to the standard one when that is null.
	 */
	public TextArea(ApplicationController controller, int width, int height) {
		this.controller = controller;
		if (controller.getView().fontStyled != null) {
			font = controller.getView().fontStyled; 
		} else {
			font = controller.getView().fontStandard;
		}
		this.width = width;
		this.height = height;
		updateImage();
	}
	
	/**
	 * Walks the list from the newest entry back, stacking each rendered message below the previous
	 * one. Once yPos reaches height, older messages are left out of the image but stay in the
	 * list. The last message drawn may be cut off at the bottom edge.
	 */
	protected void updateImage() {
		img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		int yPos = 0;
		BufferedImage bimgMsg;
		for (int iMsg = listMessages.size() - 1; yPos < height && iMsg >= 0; iMsg--) {
			bimgMsg = GraphicFactory.createBufferedImageFromString(
					listMessages.get(iMsg).X, font, listMessages.get(iMsg).Y, width, -1);
			g.drawImage(bimgMsg, null, 0, yPos);
			yPos += bimgMsg.getHeight();
		}	
		g.dispose();
		hasDrawingUpdate = true;
	}
	
	@Override
	public Dimension setSize(int width, int height) {
		this.width = width;
		this.height = height;
		updateImage();
		return new Dimension(width, height);
	}
	
	/**
	 * Sizes of 0 or less are refused with false and leave the font and image unchanged.
	 */
	public boolean setFontSize(int size) {
		if (size > 0) {
			font = font.deriveFont(size*1.0f);
			updateImage();
			return true;
		} else
		return false;
	}
	
	public int getFontSize() {
		return font.getSize();
	}
	
	public boolean addMessage(String message) {
		return addMessage(message, Color.black);
	}
	
	/**
	 * Null or empty text and a null color are refused with false without touching the list.
	 */
	public boolean addMessage(String message, Color color) {
		if (message != null && !message.isEmpty() && color != null) {
			boolean add = listMessages.add(new Tuple<String, Color>(message, color));
			if (add) {
				updateImage();
			}
			return add;
		}
		return false;
	}
	
	public int countMessages() {
		return listMessages.size();
	}
}
