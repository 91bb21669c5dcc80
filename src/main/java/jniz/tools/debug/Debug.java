package jniz.tools.debug;

import jniz.Jniz;
import jniz.controllers.items.ItemsController;
import jniz.controllers.ticks.TicksController;
import jniz.controllers.voices.VoicesController;

/**
 * Debug dumps of the song to standard output; name tags the owner in the header and footer lines.
 */
public class Debug {

	public String name;

	public Debug(String name) {
		this.name = name;
	}

	/**
	 * Debug dump of the song held by jniz; from tags the caller.
	 */
	public void show(Jniz jniz, String from) {
		System.out.println(name + " show(" + from + ") begin ---->");
		System.out.println("Jniz: " + jniz + " voices: " + VoicesController.voicesSize() + " ticks: "
				+ TicksController.ticksSize() + " items: " + ItemsController.itemsSize());
		System.out.println(name + " show() ----<");
	}

	/**
	 * Debug dump of the running Jniz.
	 */
	public void addJniz() {
		show(Jniz.jniz, "addJniz");
	}
}
