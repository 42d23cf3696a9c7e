/*
 * Stand-in for the jQuery EasyTree plugin, which no package registry serves. It offers only what the
 * GFA basket script of DynaNavTree calls: $(selector).easytree({stateChanged, dataUrl}). It renders the
 * nodes loaded as JSON from dataUrl (navtree.do) as a tree whose nodes open and close; each open or
 * close calls stateChanged(nodes, nodesJson). Node fields read: text, href, tooltip, textCss,
 * isExpanded, isActive (marked by the class easytree-active), children, iconUrl and iconTargetUrl (a
 * link around the icon).
 */
(function ($) {
	$.fn.easytree = function (opts) {
		return this.each(function () {
			var $root = $(this), nodes = [];
			function render(list) {
				var $ul = $('<ul class="easytree-container"/>');
				$.each(list, function (i, node) {
					var $li = $('<li class="easytree-node"/>').appendTo($ul), kids = node.children && node.children.length;
					var $exp = $('<span class="easytree-expander"/>').text(kids ? (node.isExpanded ? '-' : '+') : '').appendTo($li);
					(node.href ? $('<a/>').attr('href', node.href) : $('<span/>')).addClass('easytree-title ' + (node.textCss || ''))
						.toggleClass('easytree-active', !!node.isActive).attr('title', node.tooltip || null).html(node.text).appendTo($li);
					if (node.iconUrl) $('<a class="easytree-icon-link"/>').attr('href', node.iconTargetUrl).append($('<img alt=""/>').attr('src', node.iconUrl)).appendTo($li);
					if (!kids) return;
					var $sub = render(node.children).toggle(!!node.isExpanded).appendTo($li);
					$exp.css('cursor', 'pointer').on('click', function () {
						node.isExpanded = !node.isExpanded;
						$exp.text(node.isExpanded ? '-' : '+');
						$sub.toggle(node.isExpanded);
						if (opts.stateChanged) opts.stateChanged(nodes, JSON.stringify(nodes));
					});
				});
				return $ul;
			}
			$.ajax({ url: opts.dataUrl, dataType: 'json', success: function (data) {
				if (data) $root.empty().append(render(nodes = data));
			} });
		});
	};
})(jQuery);
