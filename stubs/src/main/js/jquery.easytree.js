/*
 * Stand-in for the jQuery EasyTree plugin, which no package registry serves. It offers only what the
 * GFA basket script of DynaNavTree calls: $(selector).easytree({stateChanged, disableIcons, dataUrl}).
 * It renders the element's <ul>, or the nodes loaded as JSON from dataUrl, as a tree whose nodes open
 * and close; each open or close calls stateChanged(nodes, nodesJson). Node fields read: text, href,
 * tooltip, textCss, isExpanded, children, iconUrl and iconTargetUrl (a link around the icon).
 */
(function ($) {
	$.fn.easytree = function (options) {
		var opts = $.extend({ disableIcons: false }, options);
		return this.each(function () {
			var $root = $(this), nodes = [];
			function fromUl($ul) {
				return $ul.children('li').map(function () {
					var $li = $(this), $a = $li.children('a').first();
					return { text: $a.length ? $a.html() : $li.clone().children('ul').remove().end().html(), href: $a.attr('href'),
						isExpanded: $li.hasClass('isExpanded'), children: fromUl($li.children('ul')) };
				}).get();
			}
			function render(list) {
				var $ul = $('<ul class="easytree-container"/>');
				$.each(list, function (i, node) {
					var $li = $('<li class="easytree-node"/>').appendTo($ul), kids = node.children && node.children.length;
					var $exp = $('<span class="easytree-expander"/>').text(kids ? (node.isExpanded ? '-' : '+') : '').appendTo($li);
					if (!opts.disableIcons) $('<span class="easytree-icon"/>').appendTo($li);
					(node.href ? $('<a/>').attr('href', node.href) : $('<span/>')).addClass('easytree-title ' + (node.textCss || ''))
						.attr('title', node.tooltip || null).html(node.text).appendTo($li);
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
			function show(list) {
				nodes = list;
				$root.empty().append(render(nodes));
			}
			show(fromUl($root.children('ul')));
			if (opts.dataUrl) $.ajax({ url: opts.dataUrl, dataType: 'json', success: function (data) { if (data) show(data); } });
		});
	};
})(jQuery);
