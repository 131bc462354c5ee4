// Stand-in for Forge's Event base class (shared by Forge 36 and 47).
package net.minecraftforge.eventbus.api;

public class Event {
}
