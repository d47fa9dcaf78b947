// Stand-in for a Compose snapshot state read as a flow of its values
package app.snapshot

class FlowSource(val values: kotlinx.coroutines.flow.Flow<Any?>)
