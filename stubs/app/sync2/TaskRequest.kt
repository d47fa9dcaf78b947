// Stand-in for the background_downloader plugin's background-channel post: the method, its argument and what
// runs when the post is not handled
package app.sync2

import downloader.Task

class TaskRequest(val task: Task, val method: String, val argument: Any?, val followUp: (suspend () -> Unit)?)
