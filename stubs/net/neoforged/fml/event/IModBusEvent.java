// Stand-in for FML's IModBusEvent (not the real loader).
package net.neoforged.fml.event;

public interface IModBusEvent {
}
