// Stand-in for Forge 47 (not the real Forge): client setup, with work queued for the main thread.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
	private final List<Runnable> queued = new ArrayList<>();

	public CompletableFuture<Void> enqueueWork(Runnable work) {
		CompletableFuture<Void> done = new CompletableFuture<>();
		this.queued.add(() -> {
			work.run();
			done.complete(null);
		});
		return done;
	}

	/**
	 * Runs the queued work in order, as the loader does after the event was posted.
	 */
	public void runQueuedWork() {
		this.queued.forEach(Runnable::run);
		this.queued.clear();
	}
}
