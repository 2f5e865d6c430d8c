// Stand-in for Forge 47 (not the real Forge): input events posted on the Forge bus.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
	/**
	 * Posted when the attack (button 0), use (1) or pick-block (2) key fires; cancelling it stops
	 * the game's own handling.
	 */
	@Cancelable
	public static class InteractionKeyMappingTriggered extends InputEvent {
		private final int button;
		private final InteractionHand hand;
		private boolean handSwing = true;

		/**
		 * The key mapping is dropped here; Forge keeps it for getKeyMapping.
		 */
		public InteractionKeyMappingTriggered(int button, KeyMapping keyMapping, InteractionHand hand) {
			this.button = button;
			this.hand = hand;
		}

		public void setSwingHand(boolean value) {
			this.handSwing = value;
		}

		public boolean shouldSwingHand() {
			return this.handSwing;
		}

		public InteractionHand getHand() {
			return this.hand;
		}

		public boolean isAttack() {
			return this.button == 0;
		}

		public boolean isUseItem() {
			return this.button == 1;
		}
	}
}
