// Stand-in for FML's IModBusEvent (not the real loader): marks the events that only the mod bus
// carries.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
